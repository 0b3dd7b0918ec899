/*
 * Shows a scrolling list of courses, each with an image, title, degree line and a follow button.
 * The follow state and follow count come from AppDBAdapter, keyed by the course tid. Tapping
 * follow sends a node follow request through FollowHelper. When the request succeeds,
 * onNodeFollowSuccess flips the stored state for that row's tid and redraws the button if the row
 * is on screen. A new follow also logs an analytics click and follows the course as a topic.
 * Tapping elsewhere on a row passes that course to CourseListingActivity.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.CourseListBean;
import org.brinotra.mobile.presenters.FollowPresenter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CourseListingActivity;

/**
 * Adapter for the course list RecyclerView
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder>
        implements
            FollowHelper.NodeFollowListener,
            FollowHelper.FollowListener {

    private final String LOGTAG = CourseListAdapter.class.getSimpleName();
    /**
     * Starts empty, grows through updateAdapter and is emptied through clearAdapter. Row positions
     * index into this list.
     */
    private List<CourseListBean> courseList;

    private CourseListingActivity activity;
    /**
     * Kept so the follow callback can find the current view for an adapter position.
     */
    private RecyclerView mRecyclerView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    /**
     * Local store of each course's follow state and follow key, looked up by tid.
     */
    private AppDBAdapter dbAdapter;
    private int newCount;
    private String screenId;
    private FollowPresenter mPresenter;

    private boolean isFollowClicked;

    public CourseListAdapter(CourseListingActivity activity, RecyclerView mRecyclerView, AppDBAdapter
            dbAdapter, String screenName) {
        courseList = new ArrayList<>();
        this.activity = activity;
        this.mRecyclerView = mRecyclerView;
        this.dbAdapter = dbAdapter;
        this.screenId = screenName;
        initImageLoader();
    }

    /**
     * One grey rectangle drawable is used as the placeholder for loading, empty URLs and failed
     * loads.
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable
                (activity, R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so setting the grey colour does not change
        // other users of shape_rectangle.
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.black_color15));
        gradientDrawable.setUseLevel(false);

        // Images are cached in memory and on disk. They are decoded as RGB_565, which uses 2 bytes
        // per pixel instead of 4, and downsampled by an integer factor to fit the view.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable)
                .showImageOnFail(gradientDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * Appends the given courses to the adapter
     *
     * @param list courses to add
     */
    public void updateAdapter(List<CourseListBean> list) {
        // A null list appends nothing but still refreshes the list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Courses are appended, not replaced, so successive calls accumulate rows. Call
        // clearAdapter first to start a fresh list.
        this.courseList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * method to clear the list in the adapter
     */
    public void clearAdapter() {
        if (courseList != null) {
            courseList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowRecord = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_list_item,
                parent, false);
        return new ViewHolder(rowRecord);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CourseListBean course = courseList.get(position);

        setData(holder, course, position);



    }

    private void setData(final ViewHolder holder, final CourseListBean course, final int position) {

        // When there is no valid URL, the empty-URL placeholder is shown instead.
        if (StringUtils.isTextValid(course.getUrl())) {
            imageLoader.displayImage(course.getUrl(), holder.imageViewProfile,
                    displayImageOptions);
        } else {
            imageLoader.displayImage(null, holder.imageViewProfile, displayImageOptions);
        }

        if (StringUtils.isTextValid(course.getCourseName())) {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            holder.textViewTitle.setText(course.getCourseName());
        } else {
            holder.textViewTitle.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(course.getDegree())) {
            holder.textviewDegree.setVisibility(View.VISIBLE);
            holder.textviewDegree.setText("Education   : " + course.getDegree());
        } else {
            holder.textviewDegree.setVisibility(View.GONE);
        }

        newCount = dbAdapter.getFollowCountForNid(course.getTid());

        // A stored state of 1 means followed. Any other value shows the unfollowed layout.
        if (dbAdapter.getFollowStateForNid(course.getTid()) == 1) {
            UIHelper.setFollowLayout(activity,
                    holder.layoutFollow,
                    holder.iconFollow,
                    holder.txtFollow, 1);

        } else {
            UIHelper.setFollowLayout(activity, holder.layoutFollow,
                    holder.iconFollow,
                    holder.txtFollow, 0);
        }

        // Records the bind position so that a tap on the row opens this course.
        holder.setPosition(position);



        holder.layoutFollow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.printLog("Response","followNode click");
                // Without network no request is made and only a toast is shown.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    String nodeId = holder.textViewTitle.getText().toString();
                    String nodeName = holder.txtFollow.getText().toString();

                    if (StringUtils.isTextValid(nodeId)) {
                        StringUtils.isTextValid(nodeName);
                    }
                    // The helper gets this adapter as its listener and the row position. The
                    // course tid must be numeric text, because parseInt throws otherwise.
                    FollowHelper followHelper = new FollowHelper(activity, screenId, CourseListAdapter.this);
                    followHelper.setPosition(position);
                    followHelper.followNode(Integer.parseInt(course.getTid()));
                    isFollowClicked = true;
                } else {
                    activity.setToastMethod(activity.getString(R.string.generalError1));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return (null != courseList ? courseList.size() : 0);
    }

    /**
     * Runs after a node follow request succeeds and toggles the stored follow state for the row at
     * clickedPosition.
     */
    @Override
    public void onNodeFollowSuccess(int followType, String title, int followStatus, final int followKey,
                                    final int clickedPosition) {
        // The row is looked up by position; if it has scrolled off screen, the stored follow state
        // decides in place of the label, and no view is updated.
        final View parentLayoutFollow = mRecyclerView.getLayoutManager().findViewByPosition(clickedPosition);

        if (parentLayoutFollow == null) {
            String tid = courseList.get(clickedPosition).getTid();
            if (dbAdapter.getFollowStateForNid(tid) == 1) {
                dbAdapter.updateFollowEntry(tid, followKey, 0);
            } else {
                dbAdapter.updateFollowEntry(tid, followKey, 1);
                GTMUtils.gtmButtonClickEvent(activity, "Courses", "follow_click",
                        courseList.get(clickedPosition).getCourseName());
                new FollowHelper(activity, this, screenId).followTopic(Integer.parseInt(tid), "course");
            }
            isFollowClicked = false;
            return;
        }

        // These views are looked up inside the visible row at that position, not through a holder.
        final TextView txtFollow = (TextView) parentLayoutFollow.findViewById(R.id.txt_colg_follow);
        final LinearLayout followLayout = (LinearLayout) parentLayoutFollow.findViewById(R.id.follow_layout);
        final ImageView followIcon = (ImageView) parentLayoutFollow.findViewById(R.id.follow_icon);

        String follwedNid = txtFollow.getText().toString();
        Utils.printLog("Response 159",txtFollow.getText().toString());
        // The current state is read from the button label. If the label contains the "following"
        // text the course counts as followed, so it is stored as 0 and redrawn as unfollowed.
        if (follwedNid.contains(activity.getResources().getString(R.string.following))) {
            dbAdapter.updateFollowEntry((courseList.get(clickedPosition).getTid()), followKey, 0);


            UIHelper.setFollowLayout(activity,
                    followLayout,
                    followIcon,
                    txtFollow, 0);
            Utils.printLog(LOGTAG,"coursetrue");

        } else {
            // Otherwise the course becomes followed: the state is stored as 1, the button is
            // redrawn, an analytics click event is sent with the course name, and the course is
            // followed as a "course" topic.
            dbAdapter.updateFollowEntry((courseList.get(clickedPosition).getTid()), followKey, 1);
            UIHelper.setFollowLayout(activity,
                    followLayout,
                    followIcon,
                    txtFollow, 1);

            Utils.printLog(LOGTAG,"coursefalse");

            GTMUtils.gtmButtonClickEvent(activity, "Courses", "follow_click",
                    courseList.get(clickedPosition).getCourseName());
            FollowHelper mFollowHelper = new FollowHelper(activity, this, screenId);
            mFollowHelper.followTopic(Integer.parseInt(courseList.get(clickedPosition).getTid()),"course");

        }


        isFollowClicked = false;
    }

    @Override
    public void onNodeFollowError(int errorCode) {
        activity.setToastMethod(activity.getString(R.string.follow_error));
        isFollowClicked = false;
    }

    /**
     * This callback and the two below are empty, so results of the topic follow change nothing on
     * screen.
     */
    @Override
    public void onFollowError(int errorCode) {

    }

    @Override
    public void onFollowCompleted(int followType, int followStatus, int errorCode,
                                  int clickedPosition, int followKey, String response, String title) {

    }

    @Override
    public void onTopicFollowSuccess(int followType, String title, int followStatus) {

    }

    /**
     * ViewHolder subClass
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageViewProfile;
        private TextView textViewTitle, textviewDegree, txtFollow;
        private LinearLayout layoutFollow;
        private ImageView iconFollow;
        /**
         * Set on every bind through setPosition, and read when the row is tapped.
         */
        private int position;


        public ViewHolder(View itemView) {
            super(itemView);
            this.imageViewProfile = (ImageView) itemView.findViewById(R.id.course_pic);
            this.textViewTitle = (TextView) itemView.findViewById(R.id.course_title);
            this.textviewDegree = (TextView) itemView.findViewById(R.id.course_degree);
            this.layoutFollow = (LinearLayout) itemView.findViewById(R.id.follow_layout);
            this.iconFollow = (ImageView) itemView.findViewById(R.id.follow_icon);
            this.txtFollow = (TextView) itemView.findViewById(R.id.txt_colg_follow);
            // Taps on the whole row come here. The follow layout has its own listener, so taps on
            // it start a follow instead.
            itemView.setOnClickListener(this);
            setProperties();
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The activity receives the bean at the position this holder was last bound to.
            activity.onAdapterItemClick(courseList.get(position));
        }

        private void setProperties() {
            textViewTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textviewDegree.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtFollow.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        }
    }

    /**
     * Interface to receive click callbacks on an item
     */
    public interface AdapterItemClickListener {
        /**
         * Receives the course whose row was tapped.
         */
        void onAdapterItemClick(CourseListBean listItem);
    }
}
