package org.brinotra.mobile.tutlib;

/**
 * One line of tutorial text drawn by TutorialView at (locationX, locationY) with the given text
 * size in pixels. TutorialHandler fixes locationY once all lines are laid out.
 */
public class Text {

    private final int locationX;
    private int locationY;
    private final String text;
    private final int size;

    public Text(int locationX, int locationY, String text, int size) {
        this.locationX = locationX;
        this.locationY = locationY;
        this.text = text;
        this.size = size;
    }

    public int getLocationX() {
        return locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }
}
