/*
 * Callbacks a Q&A list host gives its widgets: action listener, a Bundle, screen and list
 * identifiers, a refresh for one child item, and shared image options.
 */
package org.brinotra.mobile.qna.widgets;

import android.os.Bundle;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.qna.NotifyQnAListener;

public interface  QnAWidgetListener {
    NotifyQnAListener getActionListener();
    Bundle getBundle();
    String getScreenId();
    String getListType();
    void notifyChildItem(int position, QnAFeedBean bean);
    DisplayImageOptions getImageDisplayOptions();
}
