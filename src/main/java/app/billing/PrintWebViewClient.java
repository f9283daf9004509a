/*
 * Prints a WebView's page through the system PrintManager as soon as the page finishes loading,
 * then closes the shared progress dialog. kind only decides whether the stored activity is cast to
 * BasePage or to DMRCMNBasePage. The activity passed in must therefore match the kind, or the cast
 * throws.
 */
package app.billing;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

public final class PrintWebViewClient extends WebViewClient {

    // 0: owned by a BasePage, otherwise by a DMRCMNBasePage
    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity activity;

    public final Context context;

    public PrintWebViewClient(androidx.appcompat.app.AppCompatActivity activity, Context context, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                BasePage basePage = (BasePage) this.activity;
                basePage.getClass();
                // The print service comes from the stored context, not from the WebView. The job
                // and its document adapter are both named Document and use default attributes.
                PrintManager printManager = (PrintManager) this.context.getSystemService("print");
                printManager.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                BasePage.closeProgressDialog();
                break;
            default:
                DMRCMNBasePage dmrBasePage = (DMRCMNBasePage) this.activity;
                dmrBasePage.getClass();
                PrintManager printManager2 = (PrintManager) this.context.getSystemService("print");
                printManager2.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                BasePage.closeProgressDialog();
                dmrBasePage.getClass();
                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
        }
        // Returning false for every URL lets the WebView load each link itself.
        return false;
    }
}
