/*
 * WebViewClient for the NPAeps screen. Once a page finishes loading, it passes the WebView to
 * NPAeps.printWebView. It also lets the WebView load every URL itself. Both values of kind behave
 * identically.
 */
package app.callbacks3;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornenix.NPAeps;
import kotlin.jvm.internal.Intrinsics;

public final class AepsWebClient extends WebViewClient {
    /**
     * Only picks the switch branch; both branches run the same steps.
     */
    public final int kind;
    public final NPAeps activity;

    public AepsWebClient(NPAeps npAeps, int i) {
        this.kind = i;
        this.activity = npAeps;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                NPAeps npAeps = this.activity;
                // This is called from onPageFinished, so the WebView is passed on only once its
                // page load has completed.
                NPAeps.printWebView(npAeps, webView);
                npAeps.getClass();
                return;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                NPAeps npAeps2 = this.activity;
                NPAeps.printWebView(npAeps2, webView);
                npAeps2.getClass();
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // Returning false lets the WebView load the URL itself rather than the app taking
                // over navigation.
                return false;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                return false;
        }
    }
}
