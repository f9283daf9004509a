package popup;

/** Told of the suggestion picked in a search box's popup; the box keeps it for the screen to read. */
public interface PopupItemListener {
}
