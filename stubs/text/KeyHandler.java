// Plain stand-in for the compat library's text-direction algorithm, as the library branch of
// app.callbacks.ResponseHandler reaches it.
package text;

/** Decides the direction of a text. */
public interface KeyHandler {

    /** 0 for left to right, 1 for right to left, anything else for unknown. */
    int evaluate(CharSequence text, int start);
}
