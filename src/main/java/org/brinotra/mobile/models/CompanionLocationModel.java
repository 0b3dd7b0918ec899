/*
 * Pairs a location id with its display name as two Strings; both stay null until set.
 */
package org.brinotra.mobile.models;

/**
 * A location a companion package is offered in.
 */
public class CompanionLocationModel {

    private String locationId;
    private String location;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
