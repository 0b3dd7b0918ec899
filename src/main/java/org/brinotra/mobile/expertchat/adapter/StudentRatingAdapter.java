/*
 * Binds a list of StudentRating objects to RecyclerView rows, each showing the student text, a
 * star rating and the review text. onCreateViewHolder inflates a row, and ItemViewHolder sizes it,
 * finds its three views and sets their typefaces once. onBindViewHolder then only copies one
 * rating's fields into those views for each position.
 */
package org.brinotra.mobile.expertchat.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.models.StudentRating;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class StudentRatingAdapter extends RecyclerView.Adapter<StudentRatingAdapter.ItemViewHolder> {

    /**
     * Kept as passed in, not copied; a null list gives zero rows because getItemCount checks for
     * it.
     */
    private List<StudentRating> studentRatings;

    public StudentRatingAdapter(List<StudentRating> studentRatings) {
        this.studentRatings = studentRatings;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_student_rating_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        StudentRating studentRating = studentRatings.get(position);
        holder.txtStudent.setText(studentRating.getStudent());
        holder.ratingBar.setRating((float) studentRating.getRating());
        holder.reviews.setText(studentRating.getReview());
    }

    @Override
    public int getItemCount() {
        return studentRatings != null ? studentRatings.size() : 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TextView txtStudent;
        final RatingBar ratingBar;
        final TextView reviews;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The row width comes from the whole device display, read through system resources
            // rather than from the parent, minus Utils.dpToPx(70). The layout params are non-null
            // here because the row was inflated against the parent.
            itemView.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dpToPx(70);
            txtStudent = itemView.findViewById(R.id.txt_student);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            reviews = itemView.findViewById(R.id.review1);

            // Typefaces are set once when the holder is made, so rebinding a recycled row does not
            // set them again.
            txtStudent.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            reviews.setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));
        }
    }
}
