// Replaces the autocomplete text view widget (cn.refactor kmpautotextview, not served by any
// registry). It joins the library's own code that the first commit carries: the suggestion adapter
// and row types in app.suggest, the KMP matching in MultiTextWatcher (kind 5) and the item click in
// ItemClickListener (kind 13). The one-letter fields are the obfuscated names the app's code reads.
package cn.refactor.kmpautotextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import app.recharge.ItemClickListener;
import app.recharge.MultiTextWatcher;

import app.suggest.Attrs;
import app.suggest.SuggestionAdapter;
import app.suggest.SuggestionItem;

import java.util.ArrayList;
import java.util.List;

import popup.PopupItemListener;

/**
 * A text view that suggests the given texts containing what is typed, with the match highlighted.
 */
public class KMPAutoComplTextView extends AutoCompleteTextView {

    /** Default colour of the matched part. */
    public static int A = Color.parseColor("#FF4081");
    /** Default colour of a suggestion. */
    public static int B = Color.parseColor("#80000000");

    /** Colour of the matched part, or null for A. */
    public ColorStateList v;
    /** Colour of a suggestion, or null for B. */
    public ColorStateList w;
    /** Text size of a suggestion in pixels, or 0 for 14sp. */
    public float s;
    /** Told when a suggestion is picked. */
    public PopupItemListener z;
    public boolean ignoreCase;
    public ArrayList<SuggestionItem> allItems;
    public ArrayList<SuggestionItem> matchedItems = new ArrayList<>();
    public SuggestionAdapter suggestionAdapter;

    public KMPAutoComplTextView(Context context) {
        this(context, null);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attrs.style lists highlight colour, ignore case, text colour and text size.
            TypedArray style = context.obtainStyledAttributes(attrs, Attrs.style);
            try {
                v = style.getColorStateList(0);
                ignoreCase = style.getBoolean(1, false);
                w = style.getColorStateList(2);
                s = style.getDimensionPixelSize(3, 0);
            } finally {
                style.recycle();
            }
        }
        addTextChangedListener(new MultiTextWatcher(this, 5));
        setOnItemClickListener(new ItemClickListener(13, this));
    }

    /** The texts to suggest from; all of them are offered until something is typed. */
    public void setDatas(List<String> texts) {
        allItems = new ArrayList<>();
        for (String text : texts) {
            SuggestionItem item = new SuggestionItem();
            item.text = text;
            item.start = -1;
            item.end = -1;
            allItems.add(item);
        }
        matchedItems = new ArrayList<>(allItems);
        suggestionAdapter = new SuggestionAdapter(this, getContext(), texts);
        setAdapter(suggestionAdapter);
    }

    public void setOnPopupItemClickListener(PopupItemListener listener) {
        z = listener;
    }
}
