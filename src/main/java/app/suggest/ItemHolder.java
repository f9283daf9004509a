/*
 * Tag object that SuggestionAdapter attaches to each row so getView can reuse its label.
 */
package app.suggest;

import android.widget.TextView;

public final class ItemHolder {
   
   public TextView label;
}
