/*
 * Declares the chat presenter calls: four expert-chat and payment requests and an expert-list
 * request, each tagged with a page code, plus a way to cancel and check the pending call.
 */
package org.brinotra.mobile.expertchat.presenter;

public interface ChatPresenter {
    void createChatRoom(String expertId, int pageCode);

    void chatHistory(String message, String expertid, int pageCode);

    void checksumGenrator(String checkSum, int pageCode);

    void updatePaymentStatus(String order_id, int pageCode);

    void getExperts(int pageCode);

    void unSubscribe();

    boolean isUnSubscribe();
}
