/*
 * Describes an empty-state row for the result list: a message, an icon resource id, and one button
 * with its text and an action code. It is not Parcelable and returns itself from getBean.
 */
package org.brinotra.mobile.predictors.cp.model;

public class CPEmpty implements CPResultItem<CPEmpty> {

    transient public static int VIEW_TYPE = 4;
    /**
     * The named action values 1 and 2 are static and not final, like VIEW_TYPE.
     */
    transient public static Integer BUTTON_ACTION_RE_TRY = 1;
    transient public static Integer BUTTON_ACTION_FINISH = 2;

    private String message;
    private int iconResource;
    private String buttonText;
    private int buttonAction;

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(int buttonAction) {
        this.buttonAction = buttonAction;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public CPEmpty getBean() {
        return this;
    }
}
