/*
 * Extends Checkable with adding and removing listeners that hear about check changes.
 * CPCheckButtonCardView implements it, and CPCheckGroupLayout treats only children implementing it
 * as group members.
 */
package org.brinotra.mobile.predictors.cp;

import android.view.View;
import android.widget.Checkable;

public interface RadioCheckable extends Checkable{

    void addOnCheckChangeListener(OnCheckedChangeListener listener);

    void removeOnCheckChangeListener(OnCheckedChangeListener listener);

    /**
     * Receives the view whose state was set and the new checked value.
     */
    interface OnCheckedChangeListener{
        void onCheckedChanged(View view, boolean isChecked);
    }
}
