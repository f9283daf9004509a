// Plain stand-in for the view-pager library's page-change callback, as the library copy
// app.transaction.TaggedDelegate implements it.
package app.transaction;

/** Told of page scroll state, selection and offset changes. */
public interface StateListener {

    void onStateChanged(int state);

    void onSelected(int position);

    void onOffsetChanged(int position, float offset);
}
