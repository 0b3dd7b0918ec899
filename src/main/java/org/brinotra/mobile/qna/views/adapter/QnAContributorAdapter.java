/*
 * Binds a list of contributors into fixed-width cards, each with a circular avatar loaded through
 * Universal Image Loader, a name and a count of students helped. changeDataSet replaces the whole
 * list and triggers a full refresh. getItemViewType marks the first and last positions. The holder
 * constructor uses that type to give those two cards different side padding, and it sizes every
 * card to a fraction of the screen width.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.model.Contributors;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class QnAContributorAdapter extends RecyclerView.Adapter<QnAContributorAdapter.ItemViewHolder> {

	/**
	 * The adapter owns this list; changeDataSet copies the caller's elements into it, so later
	 * changes to the caller's list do not show up here.
	 */
	private final List<Contributors.Item> items = new ArrayList<>();
	private final DisplayImageOptions mOptions;
	/**
	 * View types for the edge cards. Other positions take the type from super, which is 0 for
	 * RecyclerView.Adapter, so these values must stay distinct from 0.
	 */
	private static final int VIEW_TYPE_FIRST = 2;
	private static final int VIEW_TYPE_LAST = 3;

	public QnAContributorAdapter() {
		// The same options serve every row: the user placeholder shows while loading, for an empty
		// URL and on failure. Bitmaps are cached in memory and on disk, decoded as RGB_565 and
		// drawn as circles with a white border of width 5.
		mOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_placeholder)
				.showImageForEmptyUri(R.drawable.user_placeholder)
				.showImageOnFail(R.drawable.user_placeholder).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
				.build();
	}

	public void changeDataSet(List<Contributors.Item> listMapItems) {
		// A null list is ignored and keeps the current items, while an empty list clears them.
		if (listMapItems != null) {
			this.items.clear();
			this.items.addAll(listMapItems);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The first check wins, so a single item at position 0 is both first and last but gets
		// VIEW_TYPE_FIRST. With three items, 0 is first, 2 is last and 1 gets the default type.
		if(position == 0) {
			return VIEW_TYPE_FIRST;
		} else if (position == (items.size() -1)) {
			return VIEW_TYPE_LAST;
		}
		return super.getItemViewType(position);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_qna_contributor_item, parent, false), viewType);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		Contributors.Item item = items.get(position);
		ImageLoader.getInstance().displayImage(item.getUserImageUrl(), holder.mThumbnail, mOptions);
		holder.mUser.setText(item.getName());
		// The count is formatted with the device locale, e.g. 12 gives "12 Students".
		holder.mHelpedStudent.setText(String.format(Locale.getDefault(),"%d Students", item.getAnsweredOnQuestions()));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static final class ItemViewHolder extends RecyclerView.ViewHolder {

		private final ImageView mThumbnail;
		private final TextView mUser;
		private final TextView mHelpedStudent;

		public ItemViewHolder(View itemView, int viewType) {
			super(itemView);
			// The first card gets 17.3dp on the left and 4dp on the right, and the last card
			// mirrors this; middle cards keep the layout's own padding.
			if(viewType == VIEW_TYPE_FIRST) {
				itemView.setPadding(Utils.dpToPx(17.3f),0, Utils.dpToPx(4),0);
			} else if (viewType == VIEW_TYPE_LAST) {
				itemView.setPadding(Utils.dpToPx(4),0, Utils.dpToPx(17.3f),0);
			}
			// Each card is the display width divided by 2.5, e.g. 1080 px gives 432 px. The width
			// comes from the system display metrics, not from the parent view.
			itemView.findViewById(R.id.cardView).getLayoutParams().width =
					(int) (Resources.getSystem().getDisplayMetrics().widthPixels / 2.5f);
			mThumbnail = itemView.findViewById(R.id.thumbnail);
			mUser = itemView.findViewById(R.id.text_user);
			mHelpedStudent = itemView.findViewById(R.id.text_helped_student);
			mUser.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
			((TextView)itemView.findViewById(R.id.text_helped)).setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));
			mHelpedStudent.setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));
		}
	}
}
