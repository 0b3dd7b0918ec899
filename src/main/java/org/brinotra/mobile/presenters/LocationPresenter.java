/*
 * Declares a user location lookup by source id and an autocomplete lookup that also takes text,
 * with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface LocationPresenter {

    void getUserLocation(int sourceId);

    void getAutocompleteLocation(int sourceId,String text);

    void unSubscribe();

    boolean isUnSubscribe();
}
