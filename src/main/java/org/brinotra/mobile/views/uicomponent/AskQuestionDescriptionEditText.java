/*
 * Text input field that, on each touch-down, uses reflection on the platform text editor to turn
 * off the insertion handle before the base class handles the touch, and that reports suggestions
 * as disabled.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class AskQuestionDescriptionEditText extends EditText {
    public AskQuestionDescriptionEditText(Context context) {
        super(context);
    }

    public AskQuestionDescriptionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AskQuestionDescriptionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the press that starts a gesture runs the reflection. Moves and releases go straight
        // to the base class, which also still receives the down event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            setInsertionDisabled();

        }
        return super.onTouchEvent(event);
    }


    /**
     * Reads TextView's private mEditor, then sets that Editor's mInsertionControllerEnabled to
     * false. Any exception, such as a missing field, is swallowed and leaves the default behaviour
     * in place.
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
            // ignore exception here
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
