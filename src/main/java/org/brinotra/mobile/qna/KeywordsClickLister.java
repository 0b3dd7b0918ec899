/*
 * Callback for a search question keyword being added or removed.
 */
package org.brinotra.mobile.qna;

import org.brinotra.mobile.qna.model.SearchQuestionKeyword;

public interface KeywordsClickLister {
    void onKeywordAdd(SearchQuestionKeyword keyword);

    void onKeyWordRemoved(SearchQuestionKeyword result);
}
