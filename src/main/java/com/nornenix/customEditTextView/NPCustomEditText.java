/*
 * Gives each instance a fixed look from its constructor: 8 dp side and 10 dp top and bottom
 * padding, a 50 dp height, 16 sp medium sans-serif text, and a background, text colour and hint
 * colour from resources. It also attaches a MultiTextWatcher built with this view and 6, and
 * onMeasure raises left or right padding back to at least 8 dp.
 */
package com.nornenix.customEditTextView;

import androidx.core.content.ContextCompat;

import app.recharge.MultiTextWatcher;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class NPCustomEditText extends AppCompatEditText {

    public String storedValue = "";

    public NPCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setPaddingRelative(dpToPx(8), dpToPx(10), dpToPx(8), dpToPx(10));
        setBackground(ContextCompat.getDrawable(context, 2131231573));
        setHeight(dpToPx(50));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(ContextCompat.getColor(context, 2131099686));
        setHintTextColor(ContextCompat.getColor(context, 2131100457));
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        addTextChangedListener(new MultiTextWatcher(this, 6));
    }

    /**
     * Multiplies by the display density and truncates toward zero: at density 2.75, 8 dp is 22.0
     * and gives 22, while 10 dp is 27.5 and gives 27.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public String getStoredValue() {
        return storedValue;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredPadding = dpToPx(8); // Desired padding in pixels
        // Padding is only ever raised here, never lowered: with a 22 px minimum, left 10 and right
        // 30 become 22 and 30, and top and bottom stay as they are.
        if (getPaddingLeft() < desiredPadding || getPaddingRight() < desiredPadding) {
            setPadding(Math.max(getPaddingLeft(), desiredPadding),
                    getPaddingTop(),
                    Math.max(getPaddingRight(), desiredPadding),
                    getPaddingBottom());
        }
    }
}
