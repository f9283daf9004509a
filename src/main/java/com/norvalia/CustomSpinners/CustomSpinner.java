package com.norvalia.CustomSpinners;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import app.adapter.TextItemAdapter;

/**
 * Spinner that keeps the text adapter its screen fills, so the screen can add rows to it later.
 */
public class CustomSpinner extends AppCompatSpinner {

    /**
     * The rows shown; null until the screen sets it and passes it to setAdapter.
     */
    public TextItemAdapter spinnerAdapter;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three View constructors are kept so the spinner can be inflated from a layout, which
     * uses the two-argument one.
     */
    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
