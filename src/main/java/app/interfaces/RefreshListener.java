package app.interfaces;

/** The reload-the-list callback ({@link callbacks.RefreshListener}) under the name this package uses. */
public interface RefreshListener extends callbacks.RefreshListener {
}
