/*
 * Text input that swallows Enter unless setEnterEnable allows it, turns off the platform insertion
 * handle by reflection on each touch-down, reports suggestions as disabled, and collapses every
 * selection change to a caret at the selection's end.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class AskQuestionEditText extends EditText {
    /**
     * Starts false, so Enter stays blocked until setEnterEnable(true) is called.
     */
    private boolean isEnterEnable;

    public AskQuestionEditText(Context context) {
        super(context);
    }

    public AskQuestionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AskQuestionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the base class never inserts a line break.
        if (!isEnterEnable && keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setInsertionDisabled();
        }
        return super.onTouchEvent(event);
    }


    /**
     * Uses the same reflection steps as the description field: TextView's private mEditor, then
     * Editor's mInsertionControllerEnabled set to false. Failures are ignored and leave the handle
     * as it was.
     */
    private void setInsertionDisabled() {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(this);

            // turn off the insertion handle controller of the internal Editor
            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
        }
    }

    public void setEnterEnable(boolean enable) {
        isEnterEnable = enable;
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Clears the selected state and moves the caret to selEnd. A range such as 3..8 becomes a
        // caret at 8, so no block of text stays selected.
        setSelected(false);
        setSelection(selEnd);
        // a selected range also drops focus on devices that report more than one sensor; a caret
        // move, as on each keystroke, keeps it
        if (selStart != selEnd && ((SensorManager) getContext().getSystemService(getContext().SENSOR_SERVICE))
                .getSensorList(Sensor.TYPE_ALL).size() > 1) {
            // On devices reporting a single sensor or none the field keeps focus.
            clearFocus();
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
