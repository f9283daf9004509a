// Plain stand-in: a library state kind (see menuAdapter.State).
package menuAdapter;

public class StoppedState extends State {

    public StoppedState(int priority) {
        super(priority);
    }
}
