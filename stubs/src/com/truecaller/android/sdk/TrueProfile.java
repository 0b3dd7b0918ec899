// Stand-in for the phone-number sign-in SDK's TrueProfile: a shared user profile.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber;
    public String firstName;
    public String lastName;
    public String email;
}
