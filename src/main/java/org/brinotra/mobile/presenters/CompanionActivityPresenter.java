/*
 * Declares one companion-active check by companion type, source id, app id and device id.
 */
package org.brinotra.mobile.presenters;

public interface CompanionActivityPresenter {

    void isCompanionActive(int companionType, int sourceId, int appid, String deviceId);
}
