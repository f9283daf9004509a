package app.events;

/** A styled-dialog button action ({@link listeners.SubmitAction}) under the name this class uses. */
public interface ClickListener extends listeners.SubmitAction {
}
