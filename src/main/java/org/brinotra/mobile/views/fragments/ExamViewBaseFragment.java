package org.brinotra.mobile.views.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.views.ExamViewActivity;

/**
 * Base of the exam view tabs: the tab's tag, position and exam ids, the host activity, the
 * request body for the tab and the shared progress bar of the host.
 */
public abstract class ExamViewBaseFragment extends Fragment {
    protected String tag;
    protected int tab_position;
    /**
     * -1 means not set; this holds for old_exam_nid too.
     */
    protected int exam_id = -1;
    protected int old_exam_nid = -1;
    protected ExamViewActivity activity;

    /**
     * Called by the host when this tab becomes the selected one.
     */
    public abstract void onSelected();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be ExamViewActivity or this cast fails.
        activity = (ExamViewActivity) context;
    }

    public void startProgress() {
        // Before attach, activity is null and the call does nothing.
        if (activity != null) activity.startProgress();
    }

    public void stopProgress() {
        if (activity != null) activity.stopProgress();
    }

    /**
     * The exam id when one is known, else the old exam nid.
     */
    protected String getJson() {
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            // Only an exam_id of 1 or more is used. With 0 or -1 the body uses the old id, e.g.
            // exam_id -1 and old_exam_nid 12 give {"old_exam_nid":12,...}.
            if (exam_id >= 1) {
                writer.name("exam_id").value(exam_id);
            } else {
                writer.name("old_exam_nid").value(old_exam_nid);
            }
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            // On IOException, whatever was written so far is returned.
            e.printStackTrace();
        }
        return sw.toString();
    }
}
