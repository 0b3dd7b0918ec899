/*
 * Binds explore items to grid cells and turns a tap on a cell into starting the screen for that
 * item's id. setData replaces the list, companion and bundle and refreshes every row; each holder
 * forwards its clicks with its current adapter position to onItemClicked. A locked item always
 * opens the companion landing screen. Other ids either start their own screen and return, or set
 * an intent that the shared tail of onItemClicked fills with domain and education level from
 * preferences and starts with SINGLE_TOP and CLEAR_TOP. Several items read the companion and
 * bundle passed to setData, and a null companion makes some taps do nothing.
 */
package org.brinotra.mobile.widgets.explore;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.college_compare.views.CollegeCompareActivity;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.expertchat.activity.ExpertWebViewActivity;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.Explore;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.ranking.activities.CRListActivity;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AddressActivity;
import org.brinotra.mobile.views.AlmanacAddressActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CareerXpressActivity;
import org.brinotra.mobile.views.CompanionEbookListActivity;
import org.brinotra.mobile.views.ExamListActivity;
import org.brinotra.mobile.views.NeetPredictorActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.PrepbuddyWebViewActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.webinar.activities.WebinarListActivity;

public class ExploreWidgetAdapter extends RecyclerView.Adapter<ExploreWidgetAdapter.ExploreViewHolder> {

    /**
     * Created once from the activity and reused for every cell.
     */
    private LayoutInflater mInflater;
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    List<Explore> exploreList;
    private BaseActivity activity;
    /**
     * May be null; the updates and almanac items then ignore taps, and ebooks falls back to the
     * landing screen.
     */
    private Companion mCompanion;
    /**
     * The widget listener's bundle; several branches read its domain and education level or copy
     * it whole into an intent.
     */
    private Bundle mBundle;

    public ExploreWidgetAdapter(BaseActivity activity) {
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Stores the given list itself rather than a copy, then notifyDataSetChanged rebinds every
     * visible cell.
     */
    public void setData(List<Explore> exploreList, Companion companion, Bundle bundle) {
        this.exploreList = exploreList;
        mCompanion = companion;
        mBundle = bundle;
        notifyDataSetChanged();
    }

    @Override
    public ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_explore_view, parent, false);
        return new ExploreViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ExploreViewHolder holder, int position) {
        final Explore explore = exploreList.get(position);
        // icon stays 0 for qna, which sets its own tinted drawable, and for any id not listed; the
        // check below then skips setImageResource, so the image view keeps its current drawable.
        int icon = 0;
        switch (explore.getId()) {

            case "learn":
                icon = R.drawable.icon_learn;
                break;

            case "career_expert":
                icon = R.drawable.expert_counselling_icon;
                break;

            case "qna":
                // The wrapped drawable is mutated before tinting so the green tint applies to this
                // instance and not to the state shared by other uses of the same resource.
                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.qna_feed));
                DrawableCompat.setTintList(drawable.mutate(), ContextCompat.getColorStateList(activity, R.color.color_green_2));
                holder.ivExploreIcon.setImageDrawable(drawable);
                break;

            case "colleges":
                icon = R.drawable.icon_colleg_selected;
                break;

            case "exams":
                icon = R.drawable.icon_exam_selected;
                break;

            case "predictors":
                icon = R.drawable.icon_tools_selected;
                break;

            case "mbbs_updates":
            case "engineering_updates":
                icon = R.drawable.engineering_updates_icon;
                break;

            case "chat_boot":
                icon = R.drawable.icon_chat_bot;
                break;

            case "webinars":
                icon = R.drawable.webinars_icon;
                break;

            case "almanac_planner":
                icon = R.drawable.almanac_and_planner_icon;
                break;

            case "neet_predictor":
            case "college_predictor":
                icon = R.drawable.college_redictor_explore_icon;
                break;

            case "prepbuddy":
                icon = R.drawable.b_tech_mock_tests_icon;
                break;

            case "ranking":
                icon = R.drawable.ranking_college_icon;
                break;

            case "college_compare":
                icon = R.drawable.explore_compare;
                break;

            case "ebooks":
                icon = R.drawable.ebook_icon_focus;
                break;

            case "neet_knockout":
            case "jee_knockout":
                icon = R.drawable.knockout;
                break;
        }
        if (icon > 0)
            holder.ivExploreIcon.setImageResource(icon);

        // Only the lock badge reflects isLocked here; whether a tap is redirected is decided in
        // onItemClicked.
        holder.ivSubscribe.setVisibility(explore.isLocked() ? View.VISIBLE : View.GONE);
        holder.tvExploreText.setText(explore.getTitle());
    }

    @Override
    public int getItemCount() {
        return exploreList == null ? 0 : exploreList.size();
    }

    /**
     * getAdapterPosition returns -1 when the row no longer has a position, and the negative check
     * turns such a click into a no-op.
     */
    void onItemClicked(int pos) {
        if (pos < 0 || pos > exploreList.size())
            return;
        final Explore explore = exploreList.get(pos);
        // A locked item opens the companion landing screen for any id and returns before any
        // id-specific handling or analytics event.
        if (explore.isLocked()) {
            Intent intent = new Intent(activity, CompanionLandingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("launch_from", "New Home");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("key_open_from_home_screen", true);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        }
        // The prefix comes from the domain stored in preferences, not from mBundle, and builds
        // event labels such as "btech_home_screen_webinars" or "mbbs_home_screen_webinars".
        final String prefix = CompanionUtils.isMbbsCompanion(PreferenceUtils.getInstance(activity)
                .getInt("domain", -1)) ? "mbbs_home_screen_" : "btech_home_screen_";
        // Stays null in branches that start their own screen; only branches that assign it and
        // break reach the shared tail below.
        Intent intent = null;
        switch (explore.getId()) {
            case "learn":
                // A non-empty package name in preferences sends the user to the Play Store
                // instead; otherwise ExpertWebViewActivity is started directly, and because intent
                // is still null the tail starts nothing more.
                if (!TextUtils.isEmpty(PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""))) {
                    Utils.launchPlayStoreForLearn(activity, PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""));
                    return;
                } else {
                    Intent expertIntent = new Intent(activity, ExpertWebViewActivity.class);
                    activity.startActivity(expertIntent);
                }
                break;

            // Sets launch_from and breaks, so the tail also adds domain, education level and the
            // task flags.
            case "career_expert":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", prefix+explore.getId());
                intent = new Intent(activity, CareerXpressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("launch_from", "New Home");
                intent.putExtras(bundle);
                break;

            case "qna":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", "Tap_on_QnA");
                // Uses the activity's static start helper and leaves intent null, so nothing else
                // is started.
                AskQuestionActivity.start(activity, null, 0, "home", "home_view", "home", false);
                break;

            case "colleges":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", "Tap_on_Colleges");
                intent = new Intent(activity, CollegeListActivity.class);
                break;

            case "exams":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", "Tap_on_Exams");
                intent = new Intent(activity, ExamListActivity.class);
                break;

            case "predictors":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", "Tap_on_Predictors");
                intent = new Intent(activity, CollegePredictorActivity.class);
                break;

            // Needs a companion; mBundle gives the domain for the title and is then copied whole,
            // so keys in it with the same names as the extras above replace them.
            case "mbbs_updates":
            case "engineering_updates":
                if (mCompanion == null)
                    return;
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", prefix+explore.getId());
                intent = new Intent(activity, NewsArticleActivity.class);
                intent.putExtra("IS_TAG_ACTIVE", false);
                intent.putExtra("title", CompanionUtils.getNewsArticleListTitle(activity, mBundle.getInt("domain", -1)));
                intent.putExtra("launch_from", "New Home");
                intent.putExtra("isFeatured", true);
                intent.putExtras(mBundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;

            // Copies the listener's bundle and starts without task flags or an analytics event.
            case "chat_boot":
                intent = new Intent(activity, ChatBotActivity.class);
                intent.putExtras(mBundle);
                activity.startActivity(intent);
                return;

            case "webinars":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", prefix+explore.getId());
                intent = new Intent(activity, WebinarListActivity.class);
                activity.startActivity(intent);
                return;

            // Needs a companion; callAddressScreen then chooses between the address screen and the
            // almanac address flow.
            case "almanac_planner":
                if (mCompanion == null)
                    return;
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", prefix+explore.getId());
                final String addressMessage = "Your Almanac & Planner will be delivered shortly!";
                callAddressScreen(addressMessage);
                return;

            // Both predictor ids open the same college predictor screen through
            // launchCollegePredictorActivity.
            case "neet_predictor":
            case "college_predictor":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", prefix+explore.getId());
                launchCollegePredictorActivity();
                return;

            case "prepbuddy":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", prefix+explore.getId());
                intent = new Intent(activity, PrepbuddyWebViewActivity.class);
                activity.startActivity(intent);
                return;

            case "ranking":
                GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", "Tap_on_College Ranking");
                intent = new Intent(activity, CRListActivity.class);
                break;

            // Domain and education level are read from preferences, each -1 when unset, and passed
            // to the activity's static start helper.
            case "college_compare":
                CollegeCompareActivity.startActivity(
                        activity,
                        PreferenceUtils.getInstance(activity).getInt("domain", -1),
                        PreferenceUtils.getInstance(activity).getInt("education_level", -1)
                );
                return;

            // The ebook list opens only with a companion and an active MBBS companion for the
            // bundle's domain and level, passing the companion's product and pack ids; any other
            // case opens the landing screen.
            case "ebooks":
                if (mCompanion != null && CompanionUtils.isMBBSCompanionActive(mBundle.getInt("domain", -1),
                        mBundle.getInt("education_level", -1))) {
                    GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", prefix+explore.getId());
                    intent = new Intent(activity, CompanionEbookListActivity.class);
                    intent.putExtra("companion_pid", mCompanion.getProduct_id());
                    intent.putExtra("companion_pack_id", mCompanion.getPack_purchased_id());
                    intent.putExtras(mBundle);
                    activity.startActivity(intent);
                    return;
                } else {
                    GTMUtils.gtmButtonClickEvent(activity, "New Home", "button_click", "Tap_on_Ebooks");
                    Intent landingIntent = new Intent(activity, CompanionLandingActivity.class);
                    landingIntent.putExtra("launch_from", "New Home");
                    landingIntent.putExtra("key_open_from_home_screen", true);
                    activity.startActivity(landingIntent);
                    return;
                }

            // Same Play Store check as learn; without a package name, the learn dashboard opens
            // with SINGLE_TOP and CLEAR_TOP.
            case "neet_knockout":
            case "jee_knockout":
                if (!TextUtils.isEmpty(PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""))) {
                    Utils.launchPlayStoreForLearn(activity, PreferenceUtils.getInstance(activity).getString("learn_app_package_name", ""));
                    return;
                } else {
                    Intent dashboardIntent = new Intent(activity, LearnDashboardActivity.class);
                    dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(dashboardIntent);
                }
                break;

        }
        // The tail builds a fresh bundle from preferences rather than using mBundle, so an unset
        // domain arrives as -1; SINGLE_TOP with CLEAR_TOP reuses an instance already in the task.
        if (intent != null) {
            Bundle bundle = new Bundle();
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
            bundle.putInt("domain", preferenceUtils.getInt("domain", -1));
            bundle.putInt("education_level", preferenceUtils.getInt("education_level", -1));
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Always passes the "paid" marker with the stored domain and level; only CLEAR_TOP is set,
     * unlike the tail's SINGLE_TOP and CLEAR_TOP pair.
     */
    public void launchCollegePredictorActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", PreferenceUtils.getInstance(activity).getInt("domain", -1));
        bundle.putInt("education_level", PreferenceUtils.getInstance(activity).getInt("education_level", -1));
        bundle.putString("paid", "paid");

        Intent intent = new Intent(activity, CollegePredictorActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //Just so there no activity is duplicate on the backstack
        activity.startActivity(intent);
    }

    private void launchNeetPredictor() {
        Intent intent = new Intent(activity, NeetPredictorActivity.class);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
    }

    /**
     * With address_popup true the address screen opens, brought to the front if already in the
     * task (REORDER_TO_FRONT); with false the almanac address flow runs; with no companion nothing
     * happens.
     */
    private void callAddressScreen(String addressMessage) {
        if (mCompanion == null)
            return;
        if (mCompanion.getAddress_popup()) {
            Intent intent = new Intent(activity, AddressActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("key_open_from_home_screen", true);
            activity.startActivity(intent);
        } else {
            launchAddressDialog();
        }
    }

    private void launchAddressDialog() {
        // Checks the network first; offline, a generalError1 toast is shown through BaseActivity
        // instead of starting the screen.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            final Intent addrIntent = new Intent(activity, AlmanacAddressActivity.class);
            addrIntent.putExtra("product_name", "almanac and planner");
            addrIntent.putExtras(mBundle);
            if (activity != null) {
                activity.startActivity(addrIntent);
            }
        } else {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        }
    }

    /**
     * Registers itself as the click listener for the whole cell, so a tap anywhere in the cell is
     * forwarded to the adapter.
     */
    class ExploreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position;
        final TextView tvExploreText;
        final ImageView ivSubscribe;
        final ImageView ivExploreIcon;
        final ExploreWidgetAdapter adapter;

        ExploreViewHolder(View itemView, ExploreWidgetAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ivSubscribe = itemView.findViewById(R.id.iv_subscribe);
            ivExploreIcon = itemView.findViewById(R.id.iv_explore_icons);
            tvExploreText = itemView.findViewById(R.id.tv_explore_text);
            tvExploreText.setTypeface(TypefaceUtils.getRobotoRegular(itemView.getContext()));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the position at click time rather than at bind time, so inserts or removals
            // made since the last bind still map to the right item.
            adapter.onItemClicked(getAdapterPosition());
        }
    }
}
