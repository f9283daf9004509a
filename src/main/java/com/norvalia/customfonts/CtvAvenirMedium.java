/*
 * TextView for XML layouts whose constructor loads fonts/AvenirMedium.ttf from the app's assets on
 * each creation and applies it with the normal style.
 */
package com.norvalia.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirMedium extends TextView {

    public CtvAvenirMedium(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirMedium.ttf");
        this.setTypeface(typeface, 0);
    }


}
