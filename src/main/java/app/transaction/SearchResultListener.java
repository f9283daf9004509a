package app.transaction;

import androidx.appcompat.widget.SearchView;

/**
 * The operator search box of the utility screens: each change of the text searches, and a
 * submitted text is passed on as well.
 */
public interface SearchResultListener extends SearchView.OnQueryTextListener {
    /** The search text changed. */
    void searchOperator(String text);

    /** The search text was submitted. */
    default void onSearchSubmit(String text) {
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        searchOperator(newText);
        // Returning true keeps SearchView from showing its own suggestions.
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        onSearchSubmit(query);
        // Returning true keeps SearchView's default submit action from running, even when
        // onSearchSubmit does nothing.
        return true;
    }
}
