/*
 * Holds one nearby place: its name and vicinity as text, plus a Location value for its
 * coordinates.
 */
package org.brinotra.mobile.models;

/**
 * A place near a college: its name, vicinity and position.
 */
public class PlaceItem {

    private String name;
    private String vicinity;
    private Location location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Static nested class, so it holds no reference to an outer PlaceItem. lat and lng are final
     * and set only in the constructor, so moving a place means calling setLocation with a new
     * Location.
     */
    public static class Location {

        private final double lat;
        private final double lng;

        public Location(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
