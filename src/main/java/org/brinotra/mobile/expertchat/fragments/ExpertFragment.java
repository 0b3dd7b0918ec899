/*
 * Shows one expert's profile page with an HLS intro video played through ExoPlayer and a button
 * that opens ExpertDetailActivity. The profile and page position arrive as arguments. onCreate
 * reads them, and onViewCreated fills the card, sizes the video area and builds the player only
 * for position 0 on first launch. After that, onResume and a visible hint build the player, and
 * onPause and a hidden hint release it. The fragment listens to its own player: on READY it fades
 * out the thumbnail cover and may start playback once, and on END it rewinds and recolours the
 * button.
 */
package org.brinotra.mobile.expertchat.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.activity.ExpertDetailActivity;
import org.brinotra.mobile.expertchat.models.ExpertProfile;
import org.brinotra.mobile.expertchat.models.Product;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class ExpertFragment extends Fragment implements Player.EventListener {

    /**
     * Set from the arguments in onCreate and non-null afterwards, since onCreate throws otherwise;
     * onActivityResult may replace its product.
     */
    private ExpertProfile expertProfile;

    private PlayerView exoPlayerView;
    private SimpleExoPlayer simpleExoPlayer;
    private int mPosition;
    /**
     * The last value passed to setUserVisibleHint; it stays false until the host first calls that
     * method, so onResume and autoPlay do nothing before then.
     */
    private boolean isVisibleToUser;
    /**
     * A cover that is shown whenever the player is built, released or fails, and faded out once
     * the player reaches STATE_READY on a visible page.
     */
    private View thumbnailFrame;

    private Context mContext;
    private static final String TAG = "ExpertFragment";

    /**
     * Written into the arguments Bundle after the one automatic start, so autoPlay starts the
     * video at most once for these arguments.
     */
    private static final String KEY_AUTO_PLAYED = "key.auto.play";
    /**
     * This is the fragment's own arguments Bundle; KEY_AUTO_PLAYED and KEY_IS_FIRST_LAUNCH are
     * written into it, so they last as long as the arguments do.
     */
    private Bundle mBundle;
    private static final String KEY_IS_FIRST_LAUNCH = "key.first.launch";
    private static final String KEY_POSITION = "key.position";
    private static final int DEFAULT_POSITION = 0;
    private TextView startCounselling;

    /**
     * Packs the profile as a Parcelable under the TAG key and the page position under
     * KEY_POSITION; onCreate reads back the same keys.
     */
    public static ExpertFragment newInstance(ExpertProfile expertProfile, int position) {

        ExpertFragment fragment = new ExpertFragment();
        Bundle args = new Bundle();
        args.putParcelable(TAG, expertProfile);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used for typefaces, player building and analytics, and cast to Activity in the click
        // handler, so the host must be an Activity.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so this instance, its fields and
        // its argument flags survive while the view is rebuilt.
        setRetainInstance(true);
        mBundle = getArguments();
        if (mBundle != null) {
            expertProfile = mBundle.getParcelable(TAG);
            // When no position is stored it falls back to 0, which makes this fragment the one
            // that builds its player on first view creation.
            mPosition = mBundle.getInt(KEY_POSITION, DEFAULT_POSITION);
        }

        // Fails fast when there is no profile, because every later method reads expertProfile
        // without a null check.
        if (expertProfile == null)
            throw new RuntimeException("Expert Profile can't be null, " + expertProfile);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_expert, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        exoPlayerView = view.findViewById(R.id.player_view);
        // The video area is 98.6% of the display width less 45dp of padding, and its height is
        // 10/9 of that width. For example, on a 1080px display at density 3 the padding is 135px,
        // the width is 1064.88 - 135 = 929.88, and the height is (int) 1033.2 = 1033.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f,
                getResources().getDisplayMetrics());
        float width = (Resources.getSystem().getDisplayMetrics().widthPixels * .986f) - padding;
        view.findViewById(R.id.layout_video_view).getLayoutParams().height = (int) (width *
                10.0f / 9.0f);
        thumbnailFrame = view.findViewById(R.id.thumbnail_frame);
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        TextView txtExpert = view.findViewById(R.id.txt_expert_name);
        TextView txtExpertIn = view.findViewById(R.id.txt_expert_in);
        TextView txtCounselledValue = view.findViewById(R.id.txt_counselled_value);
        TextView txtExperienceValue = view.findViewById(R.id.txt_experience_value);
        TextView txtCounselled = view.findViewById(R.id.txt_counselled);
        TextView txtExperience = view.findViewById(R.id.txt_experience);
        startCounselling = view.findViewById(R.id.txt_start_counselling);

        txtExpert.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));
        txtExpertIn.setTypeface(TypefaceUtils.getOpenSens(mContext));
        txtCounselledValue.setTypeface(TypefaceUtils.getOpenSens(mContext));
        txtExperienceValue.setTypeface(TypefaceUtils.getOpenSens(mContext));
        txtCounselled.setTypeface(TypefaceUtils.getOpenSens(mContext));
        txtExperience.setTypeface(TypefaceUtils.getOpenSens(mContext));
        startCounselling.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));

        final View cardDetail = view.findViewById(R.id.card_detail);
        final View expertBasicD = view.findViewById(R.id.table_layout);

        // Reads USER_INFO from the host Activity's Intent and calls finish when the Intent or that
        // extra is missing. It then logs to GTM (only when the profile has an expert) and to
        // CleverTap, and opens ExpertDetailActivity with three shared-element pairs keyed by each
        // view's transition name.
        startCounselling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = ((Activity) mContext).getIntent();
                if (i == null)
                    ((Activity) mContext).finish();

                String userInfo = i.getStringExtra("USER_INFO");
                if (userInfo == null) {
                    ((Activity) mContext).finish();
                }
                if (expertProfile.getExpert() != null)
                    GTMUtils.gtmButtonClickEvent(mContext, "monetized_counselling", "view_profile",
                            expertProfile.getExpert().getName());

                CleverTapHelper cleverTapHelper = new CleverTapHelper(mContext);
                cleverTapHelper.pushEvent("counselling_view_profile");
                ExpertDetailActivity.start(ExpertFragment.this, expertProfile,
                        userInfo,
                        Pair.create(txtExpert, ViewCompat.getTransitionName(txtExpert)),
                        Pair.create(expertBasicD, ViewCompat.getTransitionName(expertBasicD)),
                        Pair.create(cardDetail, ViewCompat.getTransitionName(cardDetail))
                );
            }
        });

        if (expertProfile.getExpert() != null)
            txtExpert.setText(expertProfile.getExpert().getName());
        txtExpertIn.setText(expertProfile.getExpertStream());
        // Counts are plain concatenations: counselled 250 gives "250+ Students", and experience 8
        // gives "8 Years".
        txtCounselledValue.setText(expertProfile.getCounselled() + "+ Students");
        txtExperienceValue.setText(expertProfile.getExperience() + " Years");

        // The thumbnail fills the cover image, while the profile picture is loaded with a listener
        // that does nothing on completion.
        ImageLoader.getInstance().displayImage(expertProfile.getThumbnail(), thumbnail);
        ImageLoader.getInstance().loadImage(expertProfile.getProfilePic(),
                new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }
        });

        // Only position 0 builds its player as soon as its view exists, and only while the flag is
        // unset. Writing the flag back stops a rebuilt view from building another player here, so
        // later starts are left to onResume and setUserVisibleHint.
        if (mPosition == DEFAULT_POSITION) {
            if (mBundle.getBoolean(KEY_IS_FIRST_LAUNCH, true)) {
                initializePlayer();
                mBundle.putBoolean(KEY_IS_FIRST_LAUNCH, false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing frees the player and shows the cover, so a backgrounded page holds no player.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the player is rebuilt only if none exists and the page was last marked
        // visible.
        if (simpleExoPlayer == null & isVisibleToUser) {
            initializePlayer();
        }
    }

    /**
     * Runs from the READY state while play-when-ready is off. It starts playback only on a visible
     * page with the flag unset, then sets the flag so a later user pause is not undone by another
     * automatic start.
     */
    private void autoPlay() {
        if (isVisibleToUser && mBundle != null &&
                !mBundle.getBoolean(KEY_AUTO_PLAYED, false)) {
            simpleExoPlayer.setPlayWhenReady(true);
            mBundle.putBoolean(KEY_AUTO_PLAYED, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // isVisible() stays false until the view is attached and shown, so a hint that arrives
        // before onViewCreated only records the flag.
        if (isVisible()) {
            if (!isVisibleToUser) {
                releasePlayer();
                exoPlayerView.getVideoSurfaceView().setVisibility(View.GONE);
            } else {
                if (simpleExoPlayer == null) initializePlayer();
                exoPlayerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Builds a fresh player for the profile's HLS video URL and attaches it to the view. It leaves
     * play-when-ready off, so the first READY state is logged as "pause" and control passes to
     * autoPlay.
     */
    private void initializePlayer() {
        // The cover stays up until onPlayerStateChanged sees STATE_READY.
        thumbnailFrame.setVisibility(View.VISIBLE);


        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(factory);

        // Create a player instance.
        simpleExoPlayer = new SimpleExoPlayer.Builder(mContext).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        exoPlayerView.setPlayer(simpleExoPlayer);
        // Set the media source to be played.
        Uri uri = Uri.parse(expertProfile.getVideoUrl());

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, getString(R.string.app_name)), new DefaultBandwidthMeter());
        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

        simpleExoPlayer.prepare(hlsMediaSource);
        simpleExoPlayer.seekTo(0);
        exoPlayerView.requestFocus();
        // A timeout of 0 stops the controller from hiding by itself, and with hide-on-touch off it
        // stays on screen.
        exoPlayerView.setControllerShowTimeoutMs(0);
        exoPlayerView.setControllerAutoShow(true);
        exoPlayerView.setControllerHideOnTouch(false);

        // The listener is added last and is removed first in releasePlayer.
        simpleExoPlayer.addListener(this);
    }

    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            // The listener is removed before stop so that resetting the player does not call back
            // into this fragment. The field is nulled last so onResume, setUserVisibleHint and
            // onPlayerStateChanged see that no player exists.
            simpleExoPlayer.removeListener(this);
            simpleExoPlayer.stop(true);
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.release();
            exoPlayerView.setPlayer(null);
            simpleExoPlayer = null;
        }
        // The cover is shown even when there was no player, so every release leaves the thumbnail
        // visible.
        thumbnailFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        Utils.printLog(TAG, "timeline:" + timeline.getPeriodCount());
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Returns early once releasePlayer has cleared the field.
        if (simpleExoPlayer == null)
            return;

        Utils.printLog(TAG, expertProfile.getCounselled() + "::" + playbackState);
        // Each handled state sends a GTM event named after that state, but only when the profile
        // has an expert.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                if (expertProfile.getExpert() != null)
                    GTMUtils.gtmButtonClickEvent(mContext, "counselling_video", "buffering",
                            expertProfile.getExpert().getName());
                break;
            case Player.STATE_ENDED:
                // When the video ends, playback returns to the start and is paused. The
                // counselling button gets a color_red_17 background with white text.
                simpleExoPlayer.seekTo(0);

                startCounselling.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_red_17));
                startCounselling.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                if (expertProfile.getExpert() != null)
                    GTMUtils.gtmButtonClickEvent(mContext, "counselling_video", "finished",
                            expertProfile.getExpert().getName());
                simpleExoPlayer.setPlayWhenReady(false);
                break;
            case Player.STATE_READY:
                if (isVisibleToUser) {
                    // The cover fades out over 300 ms, but only on a visible page. It is then set
                    // GONE and its alpha reset to 1, so the next setVisibility(VISIBLE) shows it
                    // fully opaque.
                    thumbnailFrame.animate()
                            .alpha(0f)
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    thumbnailFrame.setVisibility(View.GONE);
                                    thumbnailFrame.setAlpha(1f);
                                }
                            });
                }

                // READY with play on is logged as "play", and with play off as "pause". The
                // "pause" case includes the first READY after building, where autoPlay may start
                // playback.
                if (simpleExoPlayer.getPlayWhenReady()) {
                    if (expertProfile.getExpert() != null)
                        GTMUtils.gtmButtonClickEvent(mContext, "counselling_video", "play",
                                expertProfile.getExpert().getName());
                } else {
                    if (expertProfile.getExpert() != null)
                        GTMUtils.gtmButtonClickEvent(mContext, "counselling_video", "pause",
                                expertProfile.getExpert().getName());
                    autoPlay();
                }
                break;
            case Player.STATE_IDLE:
                if (expertProfile.getExpert() != null)
                    GTMUtils.gtmButtonClickEvent(mContext, "counselling_video", "idle",
                            expertProfile.getExpert().getName());
                break;

        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any playback error brings the cover back over the video.
        thumbnailFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.printLog("dkjhdskfjhsdkjfhdskjfhdssdfsdf Fragment", "onActivityResult");
        // The request code must match the one used when the detail screen was opened, and the
        // chosen product replaces the one held in the profile.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // The same expertProfile object is handed to ExpertDetailActivity.start on the next
            // click, so that screen receives the updated product.
            Product product = data.getParcelableExtra("product");
            expertProfile.setProduct(product);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showThumbnail() {
        // This may be called before the view exists, in which case it does nothing.
        if (thumbnailFrame != null)
            thumbnailFrame.setVisibility(View.VISIBLE);
    }
}
