package action;

/** A styled-dialog button action ({@link app.actions.Executable}) under the name this class uses. */
public interface ClickAction extends app.actions.Executable {
}
