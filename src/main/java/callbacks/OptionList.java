package callbacks;

import java.util.ArrayList;

import app.callbacks3.SelectOption;

/**
 * The choices of a master-data spinner on NPUtilityDetails: the screen hands items to the
 * spinner's adapter, and ServiceTypeResponseHandler fills it when the master list arrives.
 */
public class OptionList {
    public final int kind;
    /**
     * Raw list: anything added that is not a SelectOption throws ClassCastException only when read
     * back.
     */
    public final ArrayList items = new ArrayList();

    public OptionList(int kind) {
        this.kind = kind;
    }

    /** The choice at a spinner position. */
    public SelectOption getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return (SelectOption) items.get(position);
    }

    /** The name ClickDispatcher uses for {@link #getItem}. */
    public SelectOption itemAt(int position) {
        return getItem(position);
    }
}
