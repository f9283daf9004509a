/*
 * TextView for XML layouts whose constructor loads fonts/AvenirRoman.ttf from the app's assets on
 * each creation and applies it with the normal style.
 */
package com.norvalia.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirRoman extends TextView {

    public CtvAvenirRoman(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirRoman.ttf");
        this.setTypeface(typeface, 0);
    }


}
