/*
 * Callbacks for taps on a question card, its answer, delete, edit, report and request buttons, and
 * a topic follow button, plus a question count query.
 */
package org.brinotra.mobile.qna;

import org.brinotra.mobile.qna.model.QnATopic;
import org.brinotra.mobile.qna.model.Question;

public interface QnAWidgetItemListener {

    void onClickedQuestionCard(Question question);

    void onClickedAnswerButton(Question question);

    void onClickedDeleteButton(Question question);

    void onClickedEditButton(Question question);

    void onClickedReportButton(Question question);

    int getQuestionCount();

    void onClickedRequestButton(Question question);

    void onClickedFollowTopicButton(QnATopic selectedTopic);

}
