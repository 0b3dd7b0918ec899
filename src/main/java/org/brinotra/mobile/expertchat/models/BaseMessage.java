/*
 * Abstract parent of chat list items, holding an integer view type and a parent flag that callers
 * set and read. Its equals and hashCode branch on the runtime type: DateGroup objects compare and
 * hash by their date text, so two DateGroups with the same text count as equal. Every other
 * subclass keeps Object's identity behaviour.
 */
package org.brinotra.mobile.expertchat.models;

public abstract class BaseMessage{

    private boolean isViewTypeParent;

    private int viewType;

    public boolean isViewTypeParent() {
        return isViewTypeParent;
    }

    public void setViewTypeParent(boolean viewTypeParent) {
        isViewTypeParent = viewTypeParent;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        if (this instanceof DateGroup){
            return ((DateGroup) this).getDateText().hashCode();
        }
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {

        // Equality needs both objects to be DateGroup, and this object's date text must not be
        // null because equals is called on it.
        if (this instanceof DateGroup){
            if (!(obj instanceof DateGroup)) {
                return false;
            }
            DateGroup mLeft  = (DateGroup) obj;
            DateGroup mRight = (DateGroup)this;
            return mRight.getDateText().equals(mLeft.getDateText());
        }
        return super.equals(obj);
    }
}
