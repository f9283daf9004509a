/*
 * Feeds suggestion rows to a KMPAutoComplTextView. getView builds or reuses one TextView per row,
 * styles it from fields of the owning view and colors the matched range of each SuggestionItem.
 * Row content comes from the view's matchedItems, while getCount and getItem use this adapter's
 * own items list. Filtering is delegated to a ListFilter created on first use.
 */
package app.suggest;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import common.ListFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the suggestion rows; highlights the matched part of each suggestion.
 */
public final class SuggestionAdapter extends BaseAdapter implements Filterable {
    
    public final KMPAutoComplTextView view;
    public final Context context;
    public ListFilter filter;
    public List items;

    /**
     * Copies the given list into a fresh ArrayList, so later changes to the caller's list do not
     * show here; a null argument throws from addAll.
     */
    public SuggestionAdapter(KMPAutoComplTextView view, Context context, List items) {
        this.view = view;
        this.context = context;
        this.items = new ArrayList();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        // items is public and not final, so it can be replaced; a null list counts as empty.
        return (null == items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return (null == items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {    
        ItemHolder holder;
        int defaultSuggestionTextColor = KMPAutoComplTextView.B;
        int defaultMatchTextColor = KMPAutoComplTextView.A; 
        if (null == v) {            
            holder = new ItemHolder();
            
            TextView t = new TextView(context);
            // Converts 10 dp horizontal and 5 dp vertical padding to pixels, rounding by adding
            // 0.5 before truncating; at density 2.0 that gives 20 and 10 pixels.
            int padding = (int) (10 * view.getContext().getResources().getDisplayMetrics().density + 0.5f);
            t.setPadding(padding, 
                    (int) (5 * view.getContext().getResources().getDisplayMetrics().density + 0.5f), 
                    padding, 
                    (int) (5 * view.getContext().getResources().getDisplayMetrics().density + 0.5f));
           
           holder.label = t;
               
           v = (View) t; 
           
           t.setTag(holder);
        } else {
            holder = (ItemHolder) v.getTag();
        }
        
        // Rows are read from view.matchedItems while the count comes from items, so every position
        // below getCount() must exist in view.matchedItems.
        SuggestionItem si = (SuggestionItem) view.matchedItems.get(position);
        SpannableString s = new SpannableString(si.text);
        holder.label.setTextColor((null == view.w) ? 
                defaultSuggestionTextColor :
                view.w.getDefaultColor());
        // A zero view.s falls back to 14. Otherwise view.s is divided by scaledDensity and
        // rounded, because setTextSize(float) takes scaled pixels; for example, 42 at
        // scaledDensity 3.0 gives 14.
        holder.label.setTextSize((0 == view.s) ? 14 :
                (int) (view.s / view.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
        
        // A start of -1 marks no match and shows plain text. Otherwise the span runs from start to
        // end, exclusive of end, so the text London with 0 and 3 colors Lon.
        if (-1 != si.start) {
            ForegroundColorSpan matchSpan = new ForegroundColorSpan((null == view.v) ?
                    defaultMatchTextColor :
                    view.v.getDefaultColor());
            s.setSpan(matchSpan, si.start, si.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.label.setText(s);
        } else {
            holder.label.setText(si.text);
        }
       
        return v;
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused for every later call.
        if(null == filter){
            filter = new ListFilter(this, 3);
        }
        return filter;
    }
}
