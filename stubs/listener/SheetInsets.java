// Plain stand-in for the insets state of the material library's bottom sheet behaviour (private
// fields of the real BottomSheetBehavior), as the copy of its insets listener in
// app.callbacks.ResponseHandler reads and writes them.
package listener;

/** The insets settings and values of a bottom sheet. */
public class SheetInsets {

    /** Top inset. */
    public int O;
    /** Whether the bottom padding follows the system window inset, and that inset. */
    public boolean G;
    public int N_3;
    /** Whether the left and right padding follow the insets. */
    public boolean H;
    public boolean I;
    /** Whether the left, right and top margins follow the insets. */
    public boolean K;
    public boolean L;
    public boolean M_3;
    /** The gesture inset at the bottom. */
    public int E;

    /** Updates the peek height after an inset changed; the stand-in has no sheet to move. */
    public void N() {
    }
}
