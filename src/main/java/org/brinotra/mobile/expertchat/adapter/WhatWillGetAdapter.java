/*
 * Shows a numbered list of benefit strings in a RecyclerView, where each row has a serial number
 * and the benefit text. ItemViewHolder gives the number a ShapeDrawable background with a white
 * fill and a stroke of Utils.dpToPx(2), and sets both typefaces once per holder. onBindViewHolder
 * then fills in the number and the text for each position.
 */
package org.brinotra.mobile.expertchat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class WhatWillGetAdapter extends RecyclerView.Adapter<WhatWillGetAdapter.ItemViewHolder> {

    private List<String> benefits;

    public WhatWillGetAdapter(List<String> benefits) {
        this.benefits = benefits;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_what_will_you_get, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Serials are 1-based and follow the adapter position, not the string: position 0 shows
        // "1" and position 4 shows "5".
        holder.txtSerial.setText(String.valueOf(position+1));
        holder.txtContent.setText(benefits.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return benefits != null ? benefits.size() : 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TextView txtSerial;
        final TextView txtContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtSerial = itemView.findViewById(R.id.txt_serial);
            txtContent = itemView.findViewById(R.id.txt_content);

            // createShape takes an Activity, so the row must be inflated with an Activity context
            // or this cast throws ClassCastException.
            txtSerial.setBackground(new ShapeDrawable()
                    .shapeType(1)
                    .shapeColor(ContextCompat.getColor(itemView.getContext(), R.color.white_color))
                    .strokeColor(ContextCompat.getColor(itemView.getContext(), R.color.sender_text_box_color))
                    .strokeWidth(Utils.dpToPx(2))
                    .createShape((Activity) itemView.getContext()));
            txtSerial.setTypeface(TypefaceUtils.getRobotoMedium(itemView.getContext()));
            txtContent.setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));
        }
    }
}
