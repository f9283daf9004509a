package listeners;

/** The screen a recipient list belongs to (the add-recipient screen), as its adapter holds it. */
public interface RecipientCallback {
}
