/*
 * Shows report reasons as a single-choice list of radio buttons. The selected row is tracked both
 * by its position and by its visible button, and onCheckedChanged keeps the reason models' checked
 * flags in step with that selection. Binding detaches the check listener before setting the
 * checked state, so only user actions reach that logic. Tapping anywhere on a row toggles its
 * button, which goes through the same path. getCheckedItem reads the tracked position to return
 * the chosen reason.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.model.ReportReason;
import org.brinotra.mobile.util.TypefaceUtils;

public class ReportsReasonAdapter extends RecyclerView.Adapter<ReportsReasonAdapter.ItemViewHolder>
		implements CompoundButton.OnCheckedChangeListener , View.OnClickListener {

	private List<ReportReason> values;
	/**
	 * previousView is the button showing the selection, or null when that row's button was
	 * recycled or nothing is selected; previousPosition is -1 when nothing is selected.
	 */
	private CompoundButton previousView = null;
	private int previousPosition = -1;
	private Context context;

	public ReportsReasonAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<ReportReason> list) {
		if(list == null) {
			return;
		}
		// The caller's list becomes the backing list, and a different previous list is cleared
		// first.
		if(values == null) {
			values = new ArrayList<>();
		}
		if(values != null && values != list) {
			values.clear();
		}
		values = list;
		notifyDataSetChanged();
	}

	public List<ReportReason> getItems() {
		return values;
	}

	public ReportReason getItem(int position) {
		return values == null ? null : values.get(position);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder,int position){
		ReportReason reportReason =values.get(position);
		holder.textReason.setText(reportReason.getReason().trim());
		holder.textDesc.setText(reportReason.getDescription());
		holder.textDesc.setVisibility(reportReason.getDescription() != null ? View.VISIBLE : View.GONE);
		// The tag carries the position so that onCheckedChanged can look up the model.
		holder.radioButton.setTag(position);
		holder.itemView.setOnClickListener(this);
		// The listener is removed so that the setChecked call below does not run onCheckedChanged
		// and change the selection.
		holder.radioButton.setOnCheckedChangeListener(null);
		holder.radioButton.setChecked(position == previousPosition);
		// When a recycled button that held the selection is rebound to another row, previousView
		// is dropped so that this row's button is not unchecked later.
		if(position == previousPosition) {
			previousView = holder.radioButton;
		} else if(previousView == holder.radioButton) {
			previousView = null;
		}
		holder.radioButton.setOnCheckedChangeListener(this);
		// no divider below the last reason
		holder.line.setVisibility(position >= getItemCount() - 1 ? View.GONE : View.VISIBLE);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(LayoutInflater.from(parent.getContext())
							.inflate(R.layout.layout_reason_list_item, parent, false));
	}

	@Override
	public int getItemCount() {
		return values != null ? values.size() : 0;
	}

	public static class ItemViewHolder  extends RecyclerView.ViewHolder{

		final  View itemView;
		final TextView textReason, textDesc;
		final View line;
		final AppCompatRadioButton radioButton;

		public ItemViewHolder(View itemView){
			super(itemView);

			this.itemView = itemView;
			textReason = itemView.findViewById(R.id.text_reason);
			textDesc = itemView.findViewById(R.id.text_desc);

			textReason.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
			textDesc.setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));

			radioButton =  itemView.findViewById(R.id.radioButton);
			line = itemView.findViewById(R.id.line);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the selected row clears the selection; unchecking any other row changes
		// nothing.
		int position = (Integer) buttonView.getTag();
		if(!isChecked) {
			if(position == previousPosition) {
				values.get(position).setChecked(false);
				previousView = null;
				previousPosition = -1;
			}
			return;
		}
		// Unchecking the old button calls back into this method with isChecked false, which resets
		// the tracking before the new row is recorded. E.g. with row 0 selected, tapping row 2
		// clears row 0's model and button, then records position 2.
		if(previousPosition != -1){
			values.get(previousPosition).setChecked(false);
			if(previousView != null) {
				previousView.setChecked(false);
			}
		}
		previousView = buttonView;
		previousPosition = position;
		values.get(position).setChecked(true);
	}

	public ReportReason getCheckedItem() {
		if(values == null){
			return null;
		}
		return previousPosition == -1 ? null : values.get(previousPosition);
	}

	@Override
	public void onClick(View v) {
		// Toggling the button sends the row tap through onCheckedChanged.
		RadioButton radioButton =  v.findViewById(R.id.radioButton);
		radioButton.setChecked(!radioButton.isChecked());
	}

	/**
	 * Item ids are simply the positions.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
}
