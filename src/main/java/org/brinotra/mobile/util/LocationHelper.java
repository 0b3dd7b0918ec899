/*
 * Helpers for user locations. It validates a comma-separated location string, maps country TIDs to
 * checkbox flags and to User.Location objects through MappingUtils, and collects TIDs back out of
 * locations. It also shows a dialog that sends the user to update Google Play services.
 */
package org.brinotra.mobile.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.views.BaseActivity;

public class LocationHelper {
    /**
     * Accepts three or more comma-separated parts, or exactly two when the first part is a listed
     * union territory. Null, empty, the text "null" and single-part strings fail. For example,
     * "Delhi,India" passes, "Pune,India" fails and "Pune,Maharashtra,India" passes. Matching is
     * exact and case-sensitive, so " Delhi" with a leading space fails.
     */
    public static boolean isLocationOkay(String location){

        if(TextUtils.isEmpty(location) || location.equalsIgnoreCase("null")){
            return false;
        }

        // With a positive limit, split keeps trailing empty strings, so "a,b," gives three parts
        // and passes. At most 100 parts are produced, and any remainder stays in the last part.
        String[] arr = location.split(",", 100);
        if(arr == null) return false;

        if(arr.length == 2){
            if(loadUnionTerritories().contains(arr[0])) return true; else return false;
        }else if(arr.length >= 3) return true;

        return false;
    }

    /**
     * A new list is built on every call, so each two-part validation allocates it again.
     */
    private static List<String> loadUnionTerritories(){
        List<String> list = new ArrayList<>();
        list.clear();
        list.add("Andaman and Nicobar Islands");
        list.add("Chandigarh");
        list.add("Dadra and Nagar Haveli");
        list.add("Daman and Diu");
        list.add("Delhi");
        list.add("Lakshadweep");
        list.add("Puducherry");
        return list;
    }

    /**
     * Returns one flag per entry of countriesArray, in the same order. A flag is true when the TID
     * looked up for that country name appears in tidArray. The nested loops cost countries times
     * selected TIDs.
     */
    public static boolean[] setCheckedCountries(List<String> tidArray, String[] countriesArray) {
        boolean[] isChecked = new boolean[countriesArray.length];

        for (int i = 0; i < countriesArray.length; i++) {
            String countryTid = MappingUtils.getTIDByCountryName(countriesArray[i]);
            for(String selectTid: tidArray) {
                if (selectTid.equals(countryTid)) {
                    isChecked[i] = true;
                }
            }

        }
        return isChecked;
    }

    /**
     * Builds one User.Location per TID in input order, filling name and place ID from
     * MappingUtils. Duplicate TIDs produce duplicate locations.
     */
    public static List<User.Location> getUserLocationsByTIDs(List<String> tids){
        List<User.Location> locations = new ArrayList<>();

        for(String tid : tids){
            User.Location location = new User.Location();
            location.setPreferedLocation(MappingUtils.getCountryNameByTID(tid));
            location.setPlaceID(MappingUtils.getPlaceIdByTID(tid));
            location.setCountryTid(tid);
            locations.add(location);
        }
        return locations;
    }

    /**
     * Reverses getUserLocationsByTIDs, keeping in order only the TIDs that pass
     * StringUtils.isTextValid.
     */
    public static ArrayList<String> getSelectedTids(BaseActivity activity, List<User.Location> resultset) {
        ArrayList<String> selectedArrayList = new ArrayList<>();
        for(User.Location location : resultset) {
            if(StringUtils.isTextValid(location.getCountryTid()))
                selectedArrayList.add(location.getCountryTid());
        }
        return selectedArrayList;
    }

    public static void showAlertGooglePlayServices(final BaseActivity activity){
        // Every field of the model is set before it is handed to Utils.showErrorDialog.
        AlertDataModel dataModel = AlertDataModel.getInstance();
        dataModel.setTitle("Update");
        dataModel.setMessage(activity.getString(R.string.common_google_play_services_update_title));
        dataModel.setTitleBgColor(ContextCompat.getColor(activity, R.color.color_blue_2));
        dataModel.setNegativeBtnVisibility(false);
        dataModel.setPositiveBtnText(activity.getString(R.string.updatebtn));
        dataModel.setNegativeBtnText("LATER");
        dataModel.setDialogEventListener(new AlertDataModel.DialogEventListener() {
            @Override
            public void onClickPositive() {
                // Tries the Play Store app through the market scheme first. If no activity handles
                // it, the web store page is tried, and a failure there is ignored so that the
                // click never throws.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.google.android.gms&hl=en")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                    } catch (Exception ignored) {}
                }
            }

            @Override
            public void onClickNegative() {

            }
        });
        String tag = "ccra_error_dialog";
        Utils.showErrorDialog(activity.getSupportFragmentManager(),tag,dataModel);

    }
}
