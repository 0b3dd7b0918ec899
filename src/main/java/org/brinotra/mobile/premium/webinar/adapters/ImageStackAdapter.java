/*
 * Shows one circular image per webinar speaker in an AdapterView. Each speaker's image URL is
 * loaded through the shared Universal Image Loader instance, and the position doubles as the item
 * id.
 */
package org.brinotra.mobile.premium.webinar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;

public class ImageStackAdapter extends BaseAdapter {
    private List<WebinarSpeaker> webinarSpeakers;
    Context context;

    public ImageStackAdapter(Context context, List<WebinarSpeaker> webinarSpeakers) {
        this.context = context;
        this.webinarSpeakers = webinarSpeakers;
    }

    @Override
    public int getCount() {
        return webinarSpeakers.size();
    }

    @Override
    public Object getItem(int i) {
        return webinarSpeakers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they stay stable only while the speaker list keeps its order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when no recycled view is offered. Passing the parent with
            // attachToRoot false lets layout params resolve while the AdapterView adds the view
            // itself.
            view = LayoutInflater.from(context).inflate(R.layout.circuler_profile_img_layout, viewGroup, false);
        }
        ImageView imageView = view.findViewById(R.id.webinarSpeakerImage);
        ImageLoader.getInstance().displayImage(webinarSpeakers.get(i).getImage(), imageView);
        return view;
    }
}
