// Plain stand-in for the material library's relative padding record (a library internal reached by
// the library branch of app.callbacks.ResponseHandler).
package listener;

/** A view's start, top, end and bottom padding. */
public class ViewPaddingState {

    public int start;
    public int top;
    public int end;
    public int bottom;
}
