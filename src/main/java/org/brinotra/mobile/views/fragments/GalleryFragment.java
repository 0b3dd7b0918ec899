/*
 * Shows one entry of a paged gallery, either an image or an embedded YouTube video, with its
 * caption and an "n/total" counter. newInstance stores the entry, its index and the total in the
 * arguments, and onCreate reads them back. onViewCreated looks up the views, and onActivityCreated
 * then fills them and chooses image or video. For a video, the player fragment is initialized only
 * while this page is visible to the user. setUserVisibleHint releases the player when the page is
 * hidden and initializes it again when the page is shown, and the initialization callbacks then
 * load or cue the video.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CollegeGalleryBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.GalleryItemDisplayActivity;

public class GalleryFragment extends Fragment implements YouTubePlayer.OnInitializedListener {

    private static final String LOG_TAG = "GalleryFragment";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String BEAN = "bean";
    private static final String POSITION = "position";
    private static final String COUNT = "count";
    private GalleryItemDisplayActivity mActivity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private int position, total;
    private CollegeGalleryBean bean;
    private String videoId;
    /**
     * Last value passed to setUserVisibleHint, which can arrive before onActivityCreated, so
     * onActivityCreated checks it to start the player on a page that is already showing.
     */
    private boolean isVisibile = false;
    private ImageView imageView;
    private FrameLayout videoView;
    private TextView textView_caption, textView_count;
    /**
     * Set in onInitializationSuccess, then released and cleared when the page is hidden, so a
     * later hide does not release it twice.
     */
    private YouTubePlayer mYoutubePlayer;
    private YouTubePlayerSupportFragment youtubePlayerFragment;

    public GalleryFragment() {
    }

    /**
     * position is zero-based, since the counter adds one to it, and size is the number of entries
     * shown as the denominator.
     */
    public static GalleryFragment newInstance(CollegeGalleryBean bean, int position, int size) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putInt(COUNT, size);
        args.putParcelable(BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt(POSITION);
            bean =  args.getParcelable(BEAN);
            total=args.getInt(COUNT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_gallery_item_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        videoView = (FrameLayout) view.findViewById(R.id.videoView);
        textView_caption = (TextView) view.findViewById(R.id.txtView_caption);
        textView_count = (TextView) view.findViewById(R.id.txtView_count);
        // mActivity is assigned in onAttach, which runs before onViewCreated, so it is available
        // here for loading typefaces.
        textView_caption.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        textView_count.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initializeImageLoaderConfig();

        String type = bean.getType();
        String url = bean.getUrl();

        // Only the exact type "video" takes the player path, and any other type is loaded as an
        // image. The video id is the last "/" segment of the URL, so ".../embed/abc123" gives
        // "abc123".
        if (type.equals("video")) {
            String[] arr = url.split("/");
            videoId = arr[arr.length - 1];
            videoView.setVisibility(View.VISIBLE);
            youtubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            // A hidden page only creates and adds the player fragment, and setUserVisibleHint
            // initializes it once the page becomes visible.
            if (isVisibile)
                youtubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
            getChildFragmentManager().beginTransaction().add(R.id.videoView, youtubePlayerFragment).commit();
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(url, imageView, displayImageOptions);
        }
        textView_caption.setText(bean.getCaption());
        // With position 0 and total 5, the counter reads "1/5".
        String tag=(position+1)+"/"+total;
        textView_count.setText(tag);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (GalleryItemDisplayActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisibile = isVisibleToUser;
        // Releasing the player on hide stops playback when the user swipes away, and nulling the
        // field lets the next initialization store a fresh player.
        if (!isVisibleToUser) {
            if (mYoutubePlayer != null) {
                mYoutubePlayer.release();
                mYoutubePlayer = null;
            }
        }
        if (isVisibleToUser) {
            // The player fragment exists only for video entries after onActivityCreated, so image
            // pages and early calls skip initialization.
            if (youtubePlayerFragment != null)
                youtubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * Initializing Image loader Configuration.
     */
    private void initializeImageLoaderConfig() {
        imageLoader=ImageLoader.getInstance();

        // The same rounded grey rectangle is used as the placeholder while loading, for an empty
        // URI and on failure.
        GradientDrawable shape= (GradientDrawable) ContextCompat.getDrawable(mActivity,R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so the colour and radius set here do not
        // change other drawables loaded from the same resource.
        shape.mutate();
        shape.setColor(Color.GRAY);
        shape.setCornerRadius(Utils.dpToPx(4));
        shape.setUseLevel(false);

        // RGB_565 uses 2 bytes per pixel instead of 4, and IN_SAMPLE_INT decodes at a reduced size
        // by an integer factor, which cuts memory use for large gallery images.
        displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(shape)
                .showImageForEmptyUri(shape).showImageOnFail(shape)
                .displayer(new RoundedBitmapDisplayer(Utils.dpToPx(4)))
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        mYoutubePlayer = youTubePlayer;
        // On a fresh initialization the video loads and plays at once, and after a restore it is
        // only cued, so it waits for the user to start it.
        if (!wasRestored) {
            mYoutubePlayer.loadVideo(videoId);
            mYoutubePlayer.play();
        } else
            mYoutubePlayer.cueVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult != null) {
            // The error dialog is shown only when the result provides one that has a window and is
            // not already showing, and it uses request code 1.
            Dialog errorDialog = youTubeInitializationResult.getErrorDialog(mActivity, 1);
            if (errorDialog != null && errorDialog.getWindow() != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
    }

}
