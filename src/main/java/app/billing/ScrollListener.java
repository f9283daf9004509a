/*
 * Reacts to list scrolling in one of two ways, chosen by kind. For a BasePage target it allows
 * pull-to-refresh only at the top of the list. For a B0_2 target it runs that target's J task when
 * touch scrolling starts.
 */
package app.billing;

import android.os.Handler;
import android.widget.AbsListView;

import com.norvalia.BasePage;

import app.transaction.A0_2;
import app.transaction.B0_2;

public final class ScrollListener implements AbsListView.OnScrollListener {

    // 0: target is a BasePage, otherwise a popup list
    public final int kind;

    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (this.kind) {
            case 0:
                ((BasePage) this.target).swipeRefreshLayout.setEnabled(firstVisibleItem == 0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // on touch scrolling, resize the popup at once unless no input method is needed or it has no content
                if (scrollState == 1) {
                    B0_2 popup = (B0_2) this.target;
                    if (popup.R.getInputMethodMode() == 2 || popup.R.getContentView() == null) {
                        break;
                    }
                    Handler handler = popup.N;
                    A0_2 resizeTask = popup.J;
                    // Dropping any queued run of J before calling it directly keeps it from
                    // running a second time later.
                    handler.removeCallbacks(resizeTask);
                    resizeTask.run();
                }
                break;
        }
    }
}
