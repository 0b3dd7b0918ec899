/*
 * Shows a grid, anchored to the bottom of the screen, of apps that accept a plain-text
 * ACTION_SEND, and shares through the one the user taps. A tap labels the helper's link with the
 * app name, asks the helper for a short link, and waits for onComplete. onComplete either passes
 * the link to FBUtils for one special-cased package or adds it to the message text and starts the
 * chosen app, and then the dialog dismisses itself. It relies on the helper having been set up by
 * createBranchLink.
 */
package org.brinotra.mobile.branch_io;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.FBUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.AppShareDialog;

public class CustomShareDialog extends Dialog implements AdapterView.OnItemClickListener, BranchIoHelper.BranchListener {

    private String LOG_TAG = "CustomShareDialog";
    private BaseActivity activity;
    private BranchIoHelper helper;
    private ShareBean bean;

    public CustomShareDialog(Context context, ShareBean shareMessage, BranchIoHelper helper) {
        super(context, R.style.DialogSlideAnim);
        // The cast needs an activity that is a BaseActivity, and any other context throws
        // ClassCastException here.
        this.activity = (BaseActivity) context;
        this.bean = shareMessage;
        this.helper = helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_share_dialog);
        // Window attributes are set after setContentView so the dialog spans the full width and
        // sits at the bottom with the height of its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        GridView gridView = (GridView) findViewById(R.id.list_view_share_dialog);
        gridView.setOnItemClickListener(this);
        CustomShareAdapter adapter = new CustomShareAdapter(getLaunchableApps());
        gridView.setAdapter(adapter);
    }

    private List<ResolveInfo> getLaunchableApps() {
        Intent mainIntent = new Intent(Intent.ACTION_SEND);
        mainIntent.setType("text/plain");
        mainIntent.putExtra(Intent.EXTRA_SUBJECT, bean.getTitle());
        // Extras play no part in intent matching, so the query result depends only on the action
        // and type.
        mainIntent.putExtra(Intent.EXTRA_TEXT, bean.getShareMsg());

        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
        for (int i = 0; i < list.size(); i++) {
            Utils.printLog(AppShareDialog.class.getSimpleName(), " packageName : " + list.get(i).activityInfo.applicationInfo.packageName);
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ResolveInfo info = (ResolveInfo) parent.getItemAtPosition(position);
        shareIntent(info);
    }

    private void shareIntent(ResolveInfo info) {
        String packageName = info.activityInfo.packageName;
        if (packageName.equalsIgnoreCase("com.facebook.katana")) {

            String appName = getAppName(packageName);
            helper.setLinkChannel(appName);
            // This package is shared through FBUtils rather than through an intent, so no intent
            // is passed and onComplete must not use one in this branch.
            helper.generateShortUrl(activity,null,packageName, this);

        } else {

            Intent targetIntent = new Intent();
            // Targets the exact activity chosen in the grid instead of letting the system pick
            // one.
            targetIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
            targetIntent.setAction(Intent.ACTION_SEND);
            targetIntent.setType("text/plain");

            String data = "res=" + info.resolvePackageName + "    " + info.activityInfo.name;
            Utils.printLog(LOG_TAG, data);

            String appName = getAppName(packageName);
            helper.setLinkChannel(appName);
            helper.generateShortUrl(activity,targetIntent,packageName, this);

        }
    }

    /**
     * Returns the app's label, or the initial empty name if the package can't be found, in which
     * case the link channel is set to that empty name.
     */
    private String getAppName(String packageName) {
        PackageManager pm = activity.getPackageManager();
        String appName = "";
        try {
            ApplicationInfo applicationInformation = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = (String) pm.getApplicationLabel(applicationInformation);
            Utils.printLog(LOG_TAG, "appName=" + appName);
        } catch (PackageManager.NameNotFoundException e) {
            Utils.printLog(LOG_TAG, "Exception=" + e.toString());
            e.printStackTrace();
        }
        return appName;
    }


    @Override
    public void onComplete(Object... data) {
        // These positional casts mirror the order in which generateShortUrl passes values to the
        // listener, and data[0] is null for the special-cased package.
        Intent targetIntent = (Intent) data[0];
        String url = (String) data[1];
        String packageName = (String) data[2];

        if (packageName.equals("com.facebook.katana")) {
            FBUtils.shareFBPost(FBUtils.getShareDialog(activity), bean.getDescription(), bean.getImageUrl(), bean.getTitle(), url);
        } else {
            // Appends the short link to the share message after a space.
            targetIntent.putExtra(Intent.EXTRA_TEXT, bean.getShareMsg() + " " + url);
            targetIntent.putExtra(Intent.EXTRA_SUBJECT, bean.getShareSub());
            targetIntent.setPackage(packageName);
            activity.startActivity(targetIntent);
        }

        // Runs only after a link arrives, so if link creation fails this is never reached and the
        // dialog stays open.
        dismiss();

    }
}
