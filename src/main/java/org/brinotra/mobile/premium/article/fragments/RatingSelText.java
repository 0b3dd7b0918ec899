/*
 * Holds a selectable view together with its checked flag. The fragment flips the flag on each tap
 * and reads it to decide submit visibility and to build the submitted list.
 */
package org.brinotra.mobile.premium.article.fragments;

import android.view.View;

class RatingSelText {
    private View view;
    private boolean isChecked;

    public RatingSelText(View view, Boolean isChecked) {
        this.view = view;
        this.isChecked = isChecked;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


}
