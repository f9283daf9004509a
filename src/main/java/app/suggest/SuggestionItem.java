package app.suggest;

import java.io.Serializable;

/**
 * Class to wrap a string and the start and end positions of the filter text.
 */
public final class SuggestionItem implements Serializable {

    /**
     * start is -1 when nothing matched, and the adapter then shows the text without highlighting.
     */
    public String text;
    public int start;
    public int end;
}
