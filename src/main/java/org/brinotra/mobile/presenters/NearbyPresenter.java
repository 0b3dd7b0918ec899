/*
 * Declares nearby search, place details and location search calls, each passing a key string and a
 * request type. Latitude and longitude travel as strings.
 */
package org.brinotra.mobile.presenters;

public interface NearbyPresenter {
    void getNearby(String location, int radius, String keyword, String key, int requestType);

    void getPlaceDetails(String id, String key, int requestType);

    void searchLocation(String latitude, String longitude, String key, int requestType);

    boolean isUnSubscribe();

    void unSubscribe();
}
