/*
 * Loads every link the page follows in the same WebView and returns true so nothing else handles
 * it.
 */
package app.recharge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SameViewWebClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView web, String url) {
        web.loadUrl(url);
        return true;
    }
}
