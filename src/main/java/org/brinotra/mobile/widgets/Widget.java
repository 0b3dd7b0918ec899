/*
 * Contract for one RecyclerView item type: create its holder, bind data, and react to attach and
 * detach.
 */
package org.brinotra.mobile.widgets;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface Widget<L, H, D> {

    RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(L listener, H holder, D data, int position);

    void onViewAttachedToWindow(H holder);

    void onViewDetachedFromWindow(H holder);
}
