/*
 * Displays a mixed feed of QnA entries whose row layout and binding are delegated to widgets
 * chosen by each entry's view type. WidgetFactory supplies the widget that creates a holder for a
 * type, and binding goes back through the holder's own widget together with the shared listener.
 * Entries are appended in pages and can be updated or removed in place. Each update method changes
 * the entry's bean first, then refreshes just that row if the entry is in the list.
 */
package org.brinotra.mobile.qna.views.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.qna.QnAWidgetItemListener;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.qna.model.QnATopic;
import org.brinotra.mobile.qna.model.Question;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetFactory;
import org.brinotra.mobile.widgets.WidgetHolder;

public class QnAListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final List<QnA> mQnAList = new ArrayList<>();
	private final QnAWidgetItemListener mListener;

	public QnAListAdapter(QnAWidgetItemListener listener) {
		mListener = listener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Widget widget = WidgetFactory.getQnAWidget(viewType);
		if(widget != null) {
			return widget.getViewHolder(parent, viewType);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Holders that are not WidgetHolder instances are left unbound.
		if(holder instanceof WidgetHolder) {
            ((WidgetHolder)holder).getWidget().onBindViewHolder(mListener, holder, mQnAList.get(position), position);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The model's own type number reaches onCreateViewHolder, which asks WidgetFactory for the
		// matching widget.
		return mQnAList.get(position).getViewType();
	}

	@Override
	public int getItemCount() {
		return mQnAList.size();
	}

	public void addDataSet(List<QnA> qnAList) {
		if(qnAList != null) {
			// New entries go after the existing rows; e.g. with 10 rows and 5 new entries,
			// positions 10 to 14 are announced as inserted.
			int insertFrom = mQnAList.size();
			mQnAList.addAll(qnAList);
			notifyItemRangeInserted(insertFrom, qnAList.size());
		}
	}

	public void updateFollowStatus(QnA<QnATopic> qnA, int followState) {
		// indexOf relies on QnA equality. The bean is updated even when the entry is not in the
		// list, but only a found row is redrawn.
		int index = mQnAList.indexOf(qnA);
		qnA.getBean().setFollow(followState);
		if(index >= 0 && index < mQnAList.size()) {
			notifyItemChanged(index);
		}
	}

	public void removeItem(QnA qnA) {
		// Unknown entries are ignored; the removal and the notification use the same index, so
		// adapter positions stay in step with the list.
		int index = mQnAList.indexOf(qnA);
		if(index >= 0 && index < mQnAList.size()) {
			mQnAList.remove(index);
			notifyItemRemoved(index);
		}
	}

    public void attachAnswer(QnA<Question> qnA, AnswerBean answerBean) {
		int index = mQnAList.indexOf(qnA);
		qnA.getBean().setAnswer(answerBean);
        if(index >= 0 && index < mQnAList.size()) {
            notifyItemChanged(index);
        }
    }

    public void reportQuestion(QnA<Question> qnA, boolean isReport) {
		int index = mQnAList.indexOf(qnA);
		qnA.getBean().setReported(isReport);
		if(index >= 0 && index < mQnAList.size()) {
			notifyItemChanged(index);
		}
	}
}
