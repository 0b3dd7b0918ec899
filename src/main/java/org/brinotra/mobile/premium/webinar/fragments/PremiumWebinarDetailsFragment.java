/*
 * Shows the details screen for one premium webinar. onViewCreated binds the views, builds a
 * presenter with this fragment as its ResponseListener, and asks it for data by slug and id, or
 * reports a network error when offline. A successful response is parsed on the UI thread and
 * drives two renderers: one fills in the text, images, timing labels and speaker cards, and one
 * sets up an embedded YouTube player or a Zoom meeting panel. startProgress, stopProgress and
 * onError switch the loading and error layouts, and link taps open a view intent.
 */
package org.brinotra.mobile.premium.webinar.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Reader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.webinar.activities.PremiumWebinarListActivity;
import org.brinotra.mobile.premium.webinar.models.PremiumWebinarList;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;
import org.brinotra.mobile.premium.webinar.models.WebinarUrls;
import org.brinotra.mobile.premium.webinar.parser.WebinarDetailsParser;
import org.brinotra.mobile.premium.webinar.presenter.WebinarDetailPresenter;
import org.brinotra.mobile.premium.webinar.presenter.WebinarDetailPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

/**
 * Acts as the presenter's ResponseListener. Every view field below is assigned in onViewCreated,
 * so the callbacks and render methods rely on that having run first.
 */
public class PremiumWebinarDetailsFragment extends BaseFragment implements ResponseListener {
    /**
     * Receives onNetworkError when there is no connectivity at request time, in place of a request
     * being sent.
     */
    private NetworkErrorListener networkErrorListener;
    private WebinarDetailPresenter webinarDetailPresenter;
    /**
     * Passed to the presenter together with slug to pick which webinar to load.
     */
    private int id;
    private String slug;
    private TextView webinarTitle;
    private TextView tv_webinar_description;
    private TextView tv_webinar_watch_now;
    private TextView tv_webinar_timing,tv_speaker_header,tv_about_header,tv_webinar_timings,tv_explore_webinar;
    /**
     * Preformatted timing text supplied by the caller; null or empty switches the timing area to
     * the coming-soon message.
     */
    private String webinarTimings;
    private LinearLayout ll_webinar_speaker,ll_webinar_details,ll_webinar_empty,ll_loading_progress;
    private LinearLayout ll_zoom_meeting,ll_live_webinar_indicator;
    private ImageView img_webinar_image,img_live_icon;
    private ImageLoader imageLoader;
    /**
     * Set only when the player initializes successfully; it stays null if initialization fails.
     */
    private YouTubePlayer YPlayer;
    private FrameLayout youtubeFrameLayout;
    /**
     * Created fresh in each onViewCreated and added under R.id.youtube_fragment only when a
     * channel-1 URL is found.
     */
    private YouTubePlayerSupportFragment youTubePlayerFragment;
    private FragmentManager fragmentManager;

    /**
     * Only stores the arguments; no views exist yet, so nothing here touches the UI.
     */
    public PremiumWebinarDetailsFragment(String slug, String webinarTimings, int id, NetworkErrorListener networkErrorListener) {
        this.slug = slug;
        this.id = id;
        this.webinarTimings = webinarTimings;
        this.networkErrorListener = networkErrorListener;
    }

    /**
     * Same as calling the constructor directly; it passes the four values through unchanged.
     */
    public static PremiumWebinarDetailsFragment newInstance(String slug, String webinarTimings, int id, NetworkErrorListener networkErrorListener) {
        return new PremiumWebinarDetailsFragment(slug, webinarTimings, id, networkErrorListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false), leaving the fragment machinery to add the view to
        // container.
        return inflater.inflate(R.layout.fragment_premium_webinar_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before any data arrives, so setUpYoutubePlay can hand it straight to
        // playYoutubeVideo.
        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
        // Stored in a field, but the player is added through getChildFragmentManager instead.
        fragmentManager = getActivity().getSupportFragmentManager();

        webinarTitle = view.findViewById(R.id.tv_webinar_title);
        ll_webinar_speaker = view.findViewById(R.id.ll_webinar_speakers);
        img_webinar_image = view.findViewById(R.id.img_webinar_image);
        youtubeFrameLayout = view.findViewById(R.id.youtube_fragment);

        tv_webinar_timing = view.findViewById(R.id.tv_webinar_timing);
        tv_webinar_timings = view.findViewById(R.id.tv_webinar_timings);
        tv_webinar_description = view.findViewById(R.id.tv_webinar_description);
        tv_speaker_header = view.findViewById(R.id.tv_speaker_header);
        tv_about_header = view.findViewById(R.id.tv_about_header);
        imageLoader = ImageLoader.getInstance();
        ll_webinar_empty = view.findViewById(R.id.ll_webinar_empty);
        ll_webinar_details = view.findViewById(R.id.ll_webinar_details);
        ll_loading_progress = view.findViewById(R.id.ll_loading_progress);
        tv_explore_webinar = view.findViewById(R.id.tv_explore_webinar);
        img_live_icon = view.findViewById(R.id.img_live_icon);
        ll_live_webinar_indicator = view.findViewById(R.id.ll_live_webinar_indicator);
        tv_webinar_watch_now = view.findViewById(R.id.tv_webinar_watch_now);
        ll_zoom_meeting = view.findViewById(R.id.ll_zoom_meeting);

        // Opens the webinar list activity on top of the current one, letting the user browse other
        // webinars from this screen.
        tv_explore_webinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PremiumWebinarListActivity.class);
                startActivity(intent);
            }
        });
        // The token service is built from tokens saved in preferences, so the presenter's request
        // carries the user's stored credentials.
        webinarDetailPresenter = new WebinarDetailPresenterImpl(this,
                new PremiumTokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));
        // Must come last, because the response callbacks write to the views bound above.
        makeNetworkRequest();
    }

    private void makeNetworkRequest() {
        // With no network, only the listener is told; the presenter is never called and the
        // progress layout is left alone.
        if(!NetworkUtils.isNetworkAvailable(getActivity())) {
            networkErrorListener.onNetworkError();
        } else {
            // The 1 passed here is the same value onResponse checks as requestCode before it
            // parses the reply.
            webinarDetailPresenter.getWebinarData(false, 1, slug, id);
        }
    }

    /**
     * Initialization is asynchronous. The fragment is added to the layout right away, and the
     * video is only cued (loaded without autoplay) once the success callback hands back a player.
     */
    private void playYoutubeVideo(String videoId) {
        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                YPlayer = youTubePlayer;
                Utils.printLog("YoutubeVideo,","wasRestored->"+wasRestored);
                YPlayer.cueVideo(videoId);
            }
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult result) {
                // On failure nothing more happens: the frame stays visible but holds no video.
                Utils.printLog("YoutubeVideo","onInitializationFailure");
            }
        });
        // Puts the player fragment into the youtube_fragment container with a child transaction,
        // tying it to this fragment's lifecycle.
        getChildFragmentManager().beginTransaction().add(R.id.youtube_fragment, youTubePlayerFragment).commit();
    }

    /**
     * Returns the first 11-character ID found in a YouTube link, or null when nothing matches.
     */
    private String getIdFromLink(String youtubeUrl) {
        Pattern compiledPattern = Pattern.compile("https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(youtubeUrl);

        // find() rather than matches(), so the link may sit anywhere in the string and carry extra
        // query parameters.
        if (matcher.find()){
            return matcher.group(1);
        }
        return null;
    }

    @Override
    public void startProgress() {
        // Shown here and hidden again only by stopProgress or onError.
        ll_loading_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final Reader respReader, final int requestCode) {
        // The reply may come in off the main thread, so parsing and every view update are posted
        // to the UI thread.
        com.clevertap.android.sdk.Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any other request code is ignored.
                if(requestCode == 1) {
                    WebinarDetailsParser parser = new WebinarDetailsParser();
                    int status = parser.parseWebinarData((BaseActivity) getActivity(), respReader);
                    // Only parser status 5 leads to rendering; any other status leaves the screen
                    // as it is.
                    if(status == 5) {
                        updateWebinarData(parser.getPremiumWebinarsData());
                        // Runs after updateWebinarData, which sets the cover image, so the player
                        // logic can then hide that image when a video replaces it.
                        setUpYoutubePlay(parser.getPremiumWebinarsData());
                    }
                }
            }
        });
    }

    /**
     * Starts from the no-video state (frame and watch-now label hidden, cover image shown), then
     * lets each URL entry change it. Several channel-1 entries would each run that branch in turn.
     */
    private void setUpYoutubePlay(PremiumWebinarList premiumWebinarList) {
        youtubeFrameLayout.setVisibility(View.GONE);
        tv_webinar_watch_now.setVisibility(View.GONE);
        img_webinar_image.setVisibility(View.VISIBLE);
        List<WebinarUrls> webinarUrlList = premiumWebinarList.getWebinarUrls();
        // An empty list keeps the no-video state, and the Zoom panel keeps whatever visibility the
        // layout gives it.
        if(webinarUrlList.size() > 0) {
            for(WebinarUrls urls: webinarUrlList) {
                // Entries without a URL or channel are skipped, so the null checks inside the
                // switch are never false. Channels other than 1 and 2 fall through the switch and
                // change nothing.
                if(urls.getUrl() == null || urls.getUrlChannel() == null)
                    continue;
                // channel 1 is a YouTube video, channel 2 a Zoom meeting
                switch (urls.getUrlChannel()) {
                    case 1:
                        if(urls.getUrl() != null) {
                            youtubeFrameLayout.setVisibility(View.VISIBLE);
                            tv_webinar_watch_now.setVisibility(View.VISIBLE);
                            img_webinar_image.setVisibility(View.GONE);
                            String url = urls.getUrl();
                            // The player frame is already visible at this point, so an empty URL
                            // leaves it showing with no video.
                            if(url != null && !url.equals("")) {
                                String youtubeId = getIdFromLink(url);
                                playYoutubeVideo(youtubeId);
                            }
                        } else {
                            youtubeFrameLayout.setVisibility(View.GONE);
                            tv_webinar_watch_now.setVisibility(View.GONE);
                            img_webinar_image.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if(urls.getUrl() != null) {
                            setZoomMeeting(urls);
                        } else {
                            ll_zoom_meeting.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        }

    }

    /**
     * Makes the Zoom panel visible and fills in its labels. The meeting ID and passcode lines are
     * set only when present; otherwise they keep their layout text.
     */
    private void setZoomMeeting(WebinarUrls urls) {
        ll_zoom_meeting.setVisibility(View.VISIBLE);
        TextView tv_zoom_id = ll_zoom_meeting.findViewById(R.id.tv_meeting_id);
        tv_zoom_id.setTypeface(TypefaceUtils.getOpenSens(getActivity()));
        TextView tv_zoom_passcode = ll_zoom_meeting.findViewById(R.id.tv_meeting_passcode);
        tv_zoom_passcode.setTypeface(TypefaceUtils.getOpenSens(getActivity()));
        if(urls.getMeetingId() != null)
            tv_zoom_id.setText("Meeting ID: "+urls.getMeetingId());
        if(urls.getPasscode() != null)
            tv_zoom_passcode.setText("Passcode: "+urls.getPasscode());
        LinearLayout ll_zoom_view = ll_zoom_meeting.findViewById(R.id.view_zoom_meeting);
        // The lambda captures urls, so a tap opens the meeting URL as it was when the panel was
        // set up.
        ll_zoom_view.setOnClickListener(v -> openUrl(urls.getUrl()));
    }

    /**
     * A null list shows the error layout instead of any details.
     */
    private void updateWebinarData(PremiumWebinarList premiumWebinarList) {
        if(premiumWebinarList != null) {
            ll_webinar_details.setVisibility(View.VISIBLE);
            tv_speaker_header.setTypeface(TypefaceUtils.getOpenSensBold(getActivity()));
            tv_about_header.setTypeface(TypefaceUtils.getOpenSensBold(getActivity()));
            // Styles the About header text with two colours through a project helper that sets the
            // header's text itself.
            StringUtils.customSpanText(getActivity(), tv_about_header, "About This Webinar",
                    R.color.black_color, R.color.premium_primary);
            // Without a cover URL, the image view keeps whatever the layout set.
            if(premiumWebinarList.getCoverImage() != null)
                imageLoader.displayImage(premiumWebinarList.getCoverImage(), img_webinar_image);
            webinarTitle.setText(premiumWebinarList.getTitle());
            webinarTitle.setTypeface(TypefaceUtils.getOpenSensBold(getActivity()));
            tv_webinar_description.setText(premiumWebinarList.getSafeDescription());
            tv_webinar_description.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
            setGifForLive(premiumWebinarList.getStatus());
            // Copied into a local variable so the null-to-empty normalization never changes the
            // field.
            String webinarTimings = this.webinarTimings;
            if(webinarTimings == null)
                webinarTimings = "";
            // Example: a null field becomes "", so the label reads the coming-soon text and the
            // timings line is hidden.
            if(webinarTimings.equals("")) {
                tv_webinar_timing.setText("The webinar coming soon in premium");
                tv_webinar_timings.setVisibility(View.GONE);
            } else {
                tv_webinar_timings.setVisibility(View.VISIBLE);
                tv_webinar_timings.setText(webinarTimings);
                // Statuses 1 and 2 get the Scheduled label and 3 and 4 the Conducted label; any
                // other value leaves the label's previous text.
                switch (premiumWebinarList.getStatus()) {
                    case 1:
                    case 2:
                        tv_webinar_timing.setText("Webinar Scheduled for:");
                        break;
                    case 3:
                    case 4:
                        tv_webinar_timing.setText("Webinar Conducted On:");
                        break;
                }
            }
            // getActivity() is checked because the inflater and typefaces below need a live
            // Activity.
            if(premiumWebinarList.getWebinarSpeakers() != null && getActivity() != null) {
                for(WebinarSpeaker speaker: premiumWebinarList.getWebinarSpeakers()) {
                    // Inflated with a null parent, so it takes no layout params from the container
                    // until addView attaches it.
                    View speakerView = LayoutInflater.from(getActivity()).inflate(R.layout.webinar_speaker_view, null, false);
                    TextView tv_speaker_name = speakerView.findViewById(R.id.tv_speaker_name);
                    tv_speaker_name.setTypeface(TypefaceUtils.getOpenSensBold(getActivity()));
                    TextView tv_designation = speakerView.findViewById(R.id.tv_speaker_designation);
                    tv_designation.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
                    TextView tv_speaker_about = speakerView.findViewById(R.id.tv_speaker_about);
                    tv_speaker_about.setText(speaker.getAbout());
                    tv_speaker_about.setTypeface(TypefaceUtils.getOpenSens(getActivity()));
                    ImageView img_speaker_image = speakerView.findViewById(R.id.img_speaker_image);
                    ImageView img_speaker_linkedin = speakerView.findViewById(R.id.img_speaker_linkedin);
                    ImageView img_speaker_facebook = speakerView.findViewById(R.id.img_speaker_facebook);
                    ImageView img_speaker_twitter = speakerView.findViewById(R.id.img_speaker_twitter);

                    // Each social icon is made visible and clickable only for a non-empty URL;
                    // otherwise it keeps the visibility set in the speaker layout.
                    if(speaker.getLinkedInUrl() != null && !speaker.getLinkedInUrl().equals("")) {
                        img_speaker_linkedin.setVisibility(View.VISIBLE);
                        img_speaker_linkedin.setOnClickListener(v -> openUrl(speaker.getLinkedInUrl()));
                    }
                    if(speaker.getFacebookUrl() != null && !speaker.getFacebookUrl().equals("")) {
                        img_speaker_facebook.setVisibility(View.VISIBLE);
                        img_speaker_facebook.setOnClickListener(v -> openUrl(speaker.getFacebookUrl()));
                    }
                    if(speaker.getTwitterUrl() != null && !speaker.getTwitterUrl().equals("")) {
                        img_speaker_twitter.setVisibility(View.VISIBLE);
                        img_speaker_twitter.setOnClickListener(v -> openUrl(speaker.getTwitterUrl()));
                    }

                    tv_speaker_name.setText(speaker.getName());
                    tv_designation.setText(speaker.getDesignation());
                    tv_speaker_about.setText(speaker.getAbout());
                    imageLoader.displayImage(speaker.getImage(), img_speaker_image);
                    // Appends one card for each speaker, in list order.
                    ll_webinar_speaker.addView(speakerView);
                }
            }

        } else {
            showErrorLayout("Webinar unavailable \n Please try again later!");
        }

    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the details block and puts the given message into the empty-state layout.
     */
    private void showErrorLayout(String errorMessage) {
        ll_webinar_details.setVisibility(View.GONE);
        ll_webinar_empty.setVisibility(View.VISIBLE);
        TextView tv_empty_text = ll_webinar_empty.findViewById(R.id.tv_empty_content_message);
        tv_empty_text.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
        tv_empty_text.setText(errorMessage);
    }

    @Override
    public void stopProgress() {
        ll_loading_progress.setVisibility(View.GONE);
    }

    @Override
    public void onError(final Throwable throwable, final Object... errorData) {
        // Hides progress directly instead of relying on a separate stopProgress call, then shows
        // the same message used for a null parse result.
        ll_loading_progress.setVisibility(View.GONE);
        showErrorLayout("Webinar unavailable \n Please try again later!");
    }

    /**
     * Only status 1 shows the live indicator and loads the animated live icon into it with Glide;
     * other statuses leave the indicator as the layout sets it.
     */
    private void setGifForLive(int status) {
        if(status == 1) {
            ll_live_webinar_indicator.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.ic_premium_live).into(img_live_icon);
        }
    }
}
