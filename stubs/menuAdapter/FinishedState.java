// Plain stand-in: a library state kind (see menuAdapter.State).
package menuAdapter;

public class FinishedState extends State {

    public FinishedState(int priority) {
        super(priority);
    }
}
