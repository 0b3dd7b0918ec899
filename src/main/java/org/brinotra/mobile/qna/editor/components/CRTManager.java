/*
 * Replaces the image pick-or-capture step of the rich-text manager so that it opens
 * CMediaChooserActivity; the constructor passes its arguments straight to RTManager.
 */
package org.brinotra.mobile.qna.editor.components;

import android.content.Intent;
import android.os.Bundle;

import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.media.choose.MediaChooserActivity;
import com.onegravity.rteditor.utils.Constants;

import org.brinotra.mobile.qna.views.CMediaChooserActivity;

public class CRTManager extends RTManager {

    public CRTManager(RTApi rtApi, Bundle savedInstanceState) {
        super(rtApi, savedInstanceState);
    }

    @Override
    public void onPickCaptureImage(Constants.MediaAction action) {
        // Does nothing when no editor is active or no RTApi is held, so the chooser never opens
        // without a target editor.
        RTEditText editor = getActiveEditor();
        if (editor != null && mRTApi != null) {
            // Records the requesting editor's view id in the inherited field before the chooser
            // starts.
            mActiveEditor = editor.getId();

            // The action's name goes in as a string extra and its requestCode becomes the activity
            // request code, so each media action can be told apart when the result returns.
            Intent intent = new Intent(RTApi.getApplicationContext(), CMediaChooserActivity.class)
                    .putExtra(MediaChooserActivity.EXTRA_MEDIA_ACTION, action.name())
                    .putExtra(MediaChooserActivity.EXTRA_MEDIA_FACTORY, mRTApi);
            // The RTApi is passed along with the intent so the chooser can create the media
            mRTApi.startActivityForResult(intent, action.requestCode());
        }
    }

}
