// Plain stand-in for a library callback interface that the library branches of
// app.wrapper.TaggedHolder declare; no member of it is called.
package results;

/** A library result callback. */
public interface ResultCallback {
}
