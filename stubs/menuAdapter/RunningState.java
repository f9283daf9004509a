// Plain stand-in: a library state kind (see menuAdapter.State).
package menuAdapter;

public class RunningState extends State {

    public RunningState(int priority) {
        super(priority);
    }
}
