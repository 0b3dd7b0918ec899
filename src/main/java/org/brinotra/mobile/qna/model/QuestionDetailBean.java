/*
 * Wraps one card for a question detail list, where card_type chooses whether the question bean,
 * the answer bean or neither decides identity. Equality and hashing dispatch on that type and
 * delegate to QuesBean or AnswerBean, which compare ids only.
 */
package org.brinotra.mobile.qna.model;

import java.util.List;

public class QuestionDetailBean {
    private QuesBean quest_bean;
    private AnswerBean answers_bean;
    private List<QuesBean> quest_recommondation_list;
    private int card_type;

    /**
     * Only the card type is set here; the beans and the recommendation list stay null until their
     * setters run.
     */
    public QuestionDetailBean(int cardType){
        this.card_type = cardType;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setQuest_bean(QuesBean quest_bean) {
        this.quest_bean = quest_bean;
    }

    public QuesBean getQuest_bean() {
        return quest_bean;
    }

    public void setAnswers_bean(AnswerBean answers_bean) {
        this.answers_bean = answers_bean;
    }

    public AnswerBean getAnswers_bean() {
        return answers_bean;
    }

    public void setQuest_recommondation_list(List<QuesBean> quest_recommondation_list) {
        this.quest_recommondation_list = quest_recommondation_list;
    }

    public List<QuesBean> getQuest_recommondation_list() {
        return quest_recommondation_list;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null || obj.getClass() != getClass()){
            return false;
        }
        QuestionDetailBean otherObject = (QuestionDetailBean) obj;
        if(card_type != otherObject.getCard_type()){
            return false;
        }else{
            // Type 1 compares question ids and type 2 compares answer ids, so two type-2 cards
            // holding answers with id 5 are equal. All type-3 cards are equal to each other.
            if(card_type == 1){
                return quest_bean.equals(otherObject.getQuest_bean());
            }else if(card_type == 2){
                return answers_bean.equals(otherObject.getAnswers_bean());
            }else if(card_type == 3){
                return true;
            }else{
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: types 1 and 2 hash their bean, type 3 hashes to 24, and other types hash
        // to 21 plus the type.
        if(card_type == 1){
            return quest_bean.hashCode();
        }else if(card_type == 2){
            return answers_bean.hashCode();
        }else{
            return 21 + card_type;
        }
    }
}
