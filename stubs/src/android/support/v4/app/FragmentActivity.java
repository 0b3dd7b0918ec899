// Stand-in for the old support library's FragmentActivity, which no registry here serves: Glide 3 and the Facebook SDK
// declare overloads that take it, and javac needs the type to pick among them. The app never uses it.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
