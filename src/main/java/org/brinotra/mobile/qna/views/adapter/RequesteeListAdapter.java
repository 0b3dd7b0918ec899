/*
 * Lists users who can be asked a question, each row showing a name, details, an avatar and a round
 * toggle image. keywordsMap, keyed by user id as a string, holds the users already picked. Rows
 * whose id is in the map show a tick on a green circle, and the others show a plus on a light
 * circle. Tapping a plus passes the user to the listener set with addRequesteeClickListner;
 * removeAddedUser drops a pick and redraws all rows. setData must be called before binding, since
 * binding reads both the list and the map.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.RequesteeClickLister;
import org.brinotra.mobile.qna.model.Requestee;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class RequesteeListAdapter extends RecyclerView.Adapter<RequesteeListAdapter.ItemViewHolder>
		implements View.OnClickListener {

	private List<Requestee> values;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Holds the picked users' ids as strings, e.g. id 42 under "42". The map object is the
	 * caller's own, so removeAddedUser changes the caller's map too.
	 */
	private Map<String, Requestee> keywordsMap;
	/**
	 * Both backgrounds are 24dp ovals built once and shared by all rows.
	 */
	private Drawable mDefaultItmeShape;
	private Drawable mCheckedItemShape;
	private RequesteeClickLister mListner;
	final private DisplayImageOptions displayImageOptions;
	final private ImageLoader imageLoader;

	public RequesteeListAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		mDefaultItmeShape = new ShapeDrawable()
				.shapeType(GradientDrawable.OVAL)
				.shapeColor( ContextCompat.getColor(context,R.color.color_white_7))
				.height(Utils.dpToPx(context, 24.0f))
				.width(Utils.dpToPx(context, 24.0f))
				.createShape(context);

		mCheckedItemShape = new ShapeDrawable()
				.shapeType(GradientDrawable.OVAL)
				.shapeColor( ContextCompat.getColor(context,R.color.color_green_10))
				.height(Utils.dpToPx(context, 24.0f))
				.width(Utils.dpToPx(context, 24.0f))
				.createShape(context);

		// No placeholders are configured, so only the loaded circular image is shown.
		displayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
				.build();
		imageLoader = ImageLoader.getInstance();
	}

	public void setData(List<Requestee> list,Map<String,Requestee> keywordsMap) {
		// A null list is ignored and leaves both the list and the map unchanged.
		if(list == null) {
			return;
		}
		this.keywordsMap = keywordsMap;
		if(values == null) {
			values = new ArrayList<>();
		}
		if(values != null && values != list) {
			values.clear();
		}
		values = list;
		notifyDataSetChanged();
	}

	public void removeAddedUser(Requestee requestee){
		// The id is turned into a string the same way as in binding, so the key matches.
		keywordsMap.remove(requestee.getId() + "");
		notifyDataSetChanged();
	}

	public Requestee getItem(int position) {
		return values == null ? null : values.get(position);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder,final int position){
		Requestee platformUserDetails =values.get(position);
		holder.txtUserName.setText(platformUserDetails.getUser_name().trim());
		int id = platformUserDetails.getId();
		// Picked users get a tick and no click listener. Unpicked users get a plus and become
		// clickable, unless they are flagged requestee_added, in which case the listener is
		// removed again.
		int resId = keywordsMap.get(id+"")==null ? R.drawable.plus_white:R.drawable.tick_white;
		holder.imgChecked .setImageResource(resId);
		holder.imgChecked.setOnClickListener(resId==R.drawable.plus_white?this:null);
		if(platformUserDetails.isRequestee_added()){
			holder.imgChecked.setOnClickListener(null);
		}
		holder.imgChecked.setBackground(resId == R.drawable.plus_white ? mDefaultItmeShape:mCheckedItemShape);
		// The tag carries the Requestee to onClick.
		holder.imgChecked.setTag(platformUserDetails);
		holder.txtAboutUser.setText(platformUserDetails.getExpert_details());

		imageLoader.displayImage(platformUserDetails.getUser_image_url(),
				holder.imgUser, displayImageOptions);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_reuqestee_list, parent, false));
	}


	@Override
	public int getItemCount() {
		return values != null ? values.size() : 0;
	}

	@Override
	public void onClick(View v) {
		Object object =  v.getTag();
		if(object == null) {
			return;
		}
		// Once the map holds three picks, further adds are refused before the listener is called.
		// The listener must be set before any plus can be tapped.
		if(keywordsMap != null && keywordsMap.size() == 3){
			return;
		}
		mListner.onRequesteeAdd((Requestee)object);
	}

	public void addRequesteeClickListner(RequesteeClickLister listner){
		this.mListner=listner;
	}

	public static class ItemViewHolder  extends RecyclerView.ViewHolder{

		final TextView txtUserName;
		final TextView txtAboutUser;
		final ImageView imgChecked;
		final ImageView imgUser;

		public ItemViewHolder(View itemView){
			super(itemView);
			txtUserName = itemView.findViewById(R.id.text_user_name);
			txtUserName.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
			imgChecked =  itemView.findViewById(R.id.imgChecked);
			imgUser =  itemView.findViewById(R.id.imgUser);
			txtAboutUser = itemView.findViewById(R.id.txt_about_user);
			txtUserName.setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));
		}
	}

	/**
	 * Item ids are simply the positions.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
}
