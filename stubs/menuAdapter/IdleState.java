// Plain stand-in: the library's idle state (see menuAdapter.State).
package menuAdapter;

public final class IdleState extends State {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}
