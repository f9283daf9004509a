// Replaces appcompat's drop-down list view (DropDownListView) under its renamed name (l.s0_2):
// reached only from a library-only branch of app.recharge.SpinnerSelectionListener (kind 15).
package l;

/** The list of a pop-up window. */
public class s0_2 {

    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
