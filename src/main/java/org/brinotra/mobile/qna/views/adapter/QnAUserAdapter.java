/*
 * Lists users who liked something, each row showing an avatar, name, optional role, date and badge
 * icons. setData appends pages of users. The first row also carries a header with the total that
 * setTotalRecords stores, so that total should be set before rows are bound. Avatars come from a
 * URL through Universal Image Loader, or, when there is no URL, from a letter image drawn from the
 * user's initial. Each holder looks up its views once and uses the adapter's activity to load
 * fonts.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.model.LikedByUserDetail;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.views.BaseActivity;

public class QnAUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Created on the first setData and only grown after that; until then it is null, which
	 * getItemCount treats as empty.
	 */
	private List<LikedByUserDetail> list;
	private BaseActivity activity;
	private ImageLoader imageLoader;
	/**
	 * The total shown in the header. It is set separately and can differ from the number of loaded
	 * rows, since rows arrive in pages.
	 */
	private int totalRecords;
	private DisplayImageOptions displayImageOptions;

	public QnAUserAdapter(BaseActivity activity) {
		this.activity = activity;
		initImageLoaderLib();
	}

	private void initImageLoaderLib() {
		imageLoader = ImageLoader.getInstance();
		// The placeholder shows while loading, for an empty URL and on failure, with memory and
		// disk caching, RGB_565 decoding and a circular white-bordered display.
		displayImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_placeholder)
				.showImageForEmptyUri(R.drawable.user_placeholder)
				.showImageOnFail(R.drawable.user_placeholder).cacheInMemory(
						true)
				.cacheOnDisk(true).bitmapConfig(
						Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
				.build();
	}

	public void setData(List<LikedByUserDetail> list) {
		if (this.list == null) {
			this.list = new ArrayList<>();
		}
		// New users are appended at the end. Starting from an empty list triggers a full refresh;
		// otherwise only the new range is announced, e.g. 20 loaded plus 20 more inserts positions
		// 20 to 39.
		int postion = this.list.size();
		this.list.addAll(postion, list);
		if (postion == 0)
			notifyDataSetChanged();
		else {
			notifyItemRangeInserted(postion, list.size());
		}

	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_adapter_user_detail_block, parent, false);
		return new RecyclerViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LikedByUserDetail likedByUserDetail = list.get(position);
		RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
		// Visibility is set both ways because holders are recycled; a holder reused from position
		// 0 would otherwise keep showing the header.
		if (position == 0) {
			mHolder.ll_header.setVisibility(View.VISIBLE);
			String text = "Likes (" + totalRecords + ")";
			mHolder.tv_heading.setText(text);
		}else {
			mHolder.ll_header.setVisibility(View.GONE);
		}

		// With no valid picture URL but a valid name, the first character is uppercased and drawn
		// as a 40 by 40 letter image, e.g. "maya" gives "M". With neither a URL nor a name, the
		// image view is not set here.
		if (!StringUtils.isTextValid(likedByUserDetail.getPic_user())) {
			if (StringUtils.isTextValid(likedByUserDetail.getUser_name())) {
				String char_code = likedByUserDetail.getUser_name().charAt(0) + "";
				char_code = char_code.toUpperCase();
				UIHelper.setAlphabetImage(mHolder.mv_user_pic, char_code, 40, 40,
						ContextCompat.getColor(activity,R.color.color_light_grey_6),
						ContextCompat.getColor(activity,R.color.color_light_grey_19),
						TypefaceUtils.getOpenSensSemiBold(activity));
			}
		} else {
			ImageLoader.getInstance().displayImage(likedByUserDetail.getPic_user(),
					mHolder.mv_user_pic, displayImageOptions);
		}
		mHolder.tv_user_name.setText(likedByUserDetail.getUser_name());

		// The role line is hidden whenever StringUtils rejects the role text, so recycled rows do
		// not show a stale role.
		if (StringUtils.isTextValid(likedByUserDetail.getUser_role())) {
			mHolder.tv_user_role.setVisibility(View.VISIBLE);
			mHolder.tv_user_role.setText(likedByUserDetail.getUser_role());
		} else {
			mHolder.tv_user_role.setVisibility(View.GONE);
		}
		// created_on is divided by 1000 with integer division before conversion, e.g. 12345
		// becomes 12.
		mHolder.tv_date.setText(DateUtils.convertDateTime(activity, (likedByUserDetail.getCreated_on() / 1000L), "date"));
		// Adds one badge icon per badge count. Old icons are removed first, so a recycled row
		// shows only the icons for the current user.
		mHolder.ll_badge_layout.removeAllViews();
		// A badge count of 3 adds three icons; a count of zero or less adds none.
		for (int i = 0; i < likedByUserDetail.getBadge(); i++) {
			ImageView ivBadge = new ImageView(activity);
			ivBadge.setImageDrawable(ContextCompat.
					getDrawable(activity, R.drawable.drawable_qna_badge_icon));
			mHolder.ll_badge_layout.addView(ivBadge);
		}
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * This is the live backing list, not a copy, and it is null before the first setData.
	 */
	public List<LikedByUserDetail> getList() {
		return this.list;
	}

	/**
	 * The holder is an inner class because it reads the adapter's activity to load fonts.
	 */
	public class RecyclerViewHolder extends RecyclerView.ViewHolder {
		public ImageView mv_user_pic;
		public TextView tv_user_name, tv_user_role, tv_date;
		public LinearLayout ll_header;
		public TextView tv_heading;
		public LinearLayout ll_badge_layout;

		public RecyclerViewHolder(View view) {
			super(view);
			mv_user_pic = (ImageView) view.findViewById(R.id.mv_user_pic);
			tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
			tv_user_role = (TextView) view.findViewById(R.id.tv_user_role);
			tv_date = (TextView) view.findViewById(R.id.tv_date);
			ll_badge_layout = view.findViewById(R.id.ll_badge_layout);
			ll_header = view.findViewById(R.id.ll_header);
			tv_heading = view.findViewById(R.id.tv_heading);
			//Setting custom font
			tv_user_name.setTypeface(TypefaceUtils.getOpenSens(activity));
			tv_user_role.setTypeface(TypefaceUtils.getOpenSens(activity));
			tv_date.setTypeface(TypefaceUtils.getOpenSens(activity));
			tv_heading.setTypeface(TypefaceUtils.getOpenSens(activity));
		}
	}
}
