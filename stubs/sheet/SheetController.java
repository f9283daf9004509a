// Plain stand-in for a bottom sheet library internal, as the library branch (execute, other
// kinds) of app.recharge2.TaggedListener reaches it: its listener is told of the action.
package sheet;

/** A sheet whose listener is told of its action. */
public class SheetController {

    public Listener listener;

    /** Told of the sheet's action. */
    public interface Listener {
        void onAction();
    }
}
