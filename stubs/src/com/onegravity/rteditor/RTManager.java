// Stand-in for the rich-text editor's RTManager: keeps the editors and toolbars of a screen, knows the
// active editor (kept across recreation) and starts the media chooser for an image.
package com.onegravity.rteditor;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.media.choose.MediaChooserActivity;
import com.onegravity.rteditor.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RTManager, registration here only records. registerToolbar ignores its
 * container, registerEditor ignores the rich-text flag and hooks nothing up, and onDestroy ignores
 * isSaved.
 */
public class RTManager {
    private static final String ACTIVE_EDITOR = "mActiveEditor";
    protected RTApi mRTApi;
    protected int mActiveEditor = View.NO_ID;
    private final SparseArray<RTEditText> mEditors = new SparseArray<>();
    private final List<RTToolbar> mToolbars = new ArrayList<>();

    public RTManager(RTApi rtApi, Bundle savedInstanceState) {
        mRTApi = rtApi;
        if (savedInstanceState != null) mActiveEditor = savedInstanceState.getInt(ACTIVE_EDITOR, View.NO_ID);
    }

    public void registerToolbar(ViewGroup toolbarContainer, RTToolbar toolbar) {
        mToolbars.add(toolbar);
    }

    public void registerEditor(RTEditText editor, boolean useRichTextEditing) {
        mEditors.put(editor.getId(), editor);
    }

    /** The editor that has the focus, else the one last marked active. */
    protected RTEditText getActiveEditor() {
        for (int i = 0; i < mEditors.size(); i++) {
            if (mEditors.valueAt(i).hasFocus()) return mEditors.valueAt(i);
        }
        return mEditors.get(mActiveEditor);
    }

    public void onPickCaptureImage(Constants.MediaAction action) {
        RTEditText editor = getActiveEditor();
        if (editor == null) return;
        mActiveEditor = editor.getId();
        mRTApi.startActivityForResult(new Intent(RTApi.getApplicationContext(), MediaChooserActivity.class)
                .putExtra(MediaChooserActivity.EXTRA_MEDIA_ACTION, action.name()), action.requestCode());
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(ACTIVE_EDITOR, mActiveEditor);
    }

    public void onDestroy(boolean isSaved) {
        mEditors.clear();
        mToolbars.clear();
    }
}
