/*
 * A card-shaped check button that inflates a layout holding a headline text and a value text,
 * reads those texts and its colors from XML attributes, and recolors the texts whenever its
 * checked or enabled state changes. When the card is checked, the value text takes the selected
 * color. When it is unchecked, the value text takes the normal color if enabled and the disable
 * color if not. The headline takes the header color or the disable color. Each setChecked call is
 * passed to every registered RadioCheckable listener. init must run before parseAttributes,
 * because the attribute step writes into the text views that init looks up.
 */
package org.brinotra.mobile.predictors.cp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;

public class CPCheckButtonCardView extends CardView implements RadioCheckable{


    /**
     * Cached copies of the texts; they stay null when the matching XML attribute is absent and no
     * setter has been called.
     */
    private String mHeadline, mValue;
    private boolean mChecked;
    /**
     * Each color falls back to Color.GRAY when its attribute is missing. The color setters below
     * only store the value and invalidate, so a new color reaches the texts on the next setChecked
     * or setEnabled call.
     */
    private int mNormalColor, mSelectedColor, mHeaderColor, mDisableColor;
    private TextView mHeadlineTextView, mValueTextView;

    /**
     * Kept in registration order; adding the same listener twice makes it fire twice per
     * setChecked call.
     */
    private List<OnCheckedChangeListener> mListeners = new ArrayList<>();

    public CPCheckButtonCardView(Context context) {
        super(context);
        init();
    }

    public CPCheckButtonCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Runs after init because it sets text on the views that init finds.
        parseAttributes(attrs);
    }

    public CPCheckButtonCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet set) {
        // No default style attribute or resource is applied. The finally block recycles the
        // TypedArray even if a read throws.
        TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.CPCheckButtonCardView, 0, 0);
        try {
            mHeadline = typedArray.getString(R.styleable.CPCheckButtonCardView_header_text);
            mValue = typedArray.getString(R.styleable.CPCheckButtonCardView_value_text);
            // The null checks leave the layout's own text in place when the attribute is not
            // given.
            if (mHeadline != null) mHeadlineTextView.setText(mHeadline);
            if (mValue != null) mValueTextView.setText(mValue);
            mNormalColor = typedArray.getColor(R.styleable.CPCheckButtonCardView_normal_color, Color.GRAY);
            mSelectedColor = typedArray.getColor(R.styleable.CPCheckButtonCardView_selected_color, Color.GRAY);
            mHeaderColor = typedArray.getColor(R.styleable.CPCheckButtonCardView_header_color, Color.GRAY);
            mDisableColor = typedArray.getColor(0, Color.GRAY);
        } finally {
            typedArray.recycle();
        }
    }


    private void init() {
        // attachToRoot is true, so the inflated views become direct children of this card and
        // findViewById can reach them next.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_cp_check_button, this, true);
        mHeadlineTextView = findViewById(R.id.txt_chance_type);
        mValueTextView = findViewById(R.id.txt_colleges);
    }

    public TextView getHeadlineTextView() {
        return mHeadlineTextView;
    }

    public TextView getValueTextView() {
        return mValueTextView;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public void setHeadline(String headline) {
        this.mHeadline = headline;
        mHeadlineTextView.setText(headline);
        invalidate();
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
        mValueTextView.setText(value);
        invalidate();
    }

    public void setHeaderTextColor(int color){
        mHeadlineTextView.setTextColor(color);
    }

    public void setValueTextColor(int color){
        mValueTextView.setTextColor(color);
    }

    @Override
    public void addOnCheckChangeListener(OnCheckedChangeListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnCheckChangeListener(OnCheckedChangeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void setChecked(boolean mChecked) {
        this.mChecked = mChecked;
        // Worked cases: checked gives mSelectedColor whatever the enabled state; unchecked and
        // enabled gives mNormalColor; unchecked and disabled gives mDisableColor.
        setValueTextColor(mChecked ? mSelectedColor : isEnabled() ?  mNormalColor : mDisableColor);
        setHeaderTextColor(isEnabled() ? mHeaderColor : mDisableColor);
        // Listeners are notified on every call, even when the new state equals the old one.
        for (OnCheckedChangeListener listener : mListeners){
            listener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled card is drawn flat, with elevation 0 and the alternate background color. An
        // enabled card uses the maximum card elevation.
        setCardBackgroundColor(ContextCompat.getColor(getContext(), enabled ? R.color.white_color : R.color.sender_text_box_shadow));
        setCardElevation(enabled ? getMaxCardElevation() : 0f);
        // Here the disabled test comes first, so a checked but disabled card gets mDisableColor.
        // In setChecked, the same card would get mSelectedColor.
        setValueTextColor(!enabled ? mDisableColor : mChecked ? mSelectedColor : mNormalColor);
        setHeaderTextColor(!enabled ? mDisableColor : mHeaderColor);
    }

    @Override
    public void toggle() {

    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    public void setNormalColor(int normalColor) {
        this.mNormalColor = normalColor;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.mSelectedColor = selectedColor;
        invalidate();
    }

    public void setHeaderColor(int headerColor) {
        this.mHeaderColor = headerColor;
        invalidate();
    }

    public void setDisableColor(int disableColor) {
        this.mDisableColor = disableColor;
        invalidate();
    }
}
