// Plain stand-in for a library callback interface that the library copy
// app.transaction.TaggedDelegate declares; no member of it is called.
package callback;

/** A library result callback. */
public interface ResultCallback {
}
