/*
 * WebView client that, when a page finishes loading, passes the stored adapter and the WebView to
 * MenuAdapter.onPageLoaded. It leaves the loading of every URL to the WebView itself.
 */
package app.servicelogo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class PageClient extends WebViewClient {

    public final int mode;
    public final MenuAdapter adapter;

    public PageClient(MenuAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }
 
    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        MenuAdapter.onPageLoaded(adapter, view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Returning false lets the WebView load the URL itself instead of the app handling it.
        return false;
    }

}
