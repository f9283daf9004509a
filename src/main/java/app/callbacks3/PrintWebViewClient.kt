/*
 * Prints a WebView page through the system print service as soon as the page finishes loading.
 * `type` decides how `context` is cast to reach an Android Context: 0 uses `extra` of
 * MultiViewAdapter, 1 uses ReceiptAdapter's `context`, and any other value treats it as
 * NPAdharpay. Every job is named "Document" and uses default print attributes.
 */
package app.callbacks3

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.nornenix.NPAdharpay

 class PrintWebViewClient(val type: Int,val context: Any) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        when(type){
            0 ->{
                // If `context` is not of the class that `type` expects, this cast throws a
                // ClassCastException before anything is printed.
                val printManager = ((context as MultiViewAdapter).extra as Context?)?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val printAdapter = view.createPrintDocumentAdapter("Document")
                printManager.print("Document", printAdapter, PrintAttributes.Builder().build())
            }
            1 ->{
                val printManager = (context as ReceiptAdapter).context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val printAdapter = view.createPrintDocumentAdapter("Document")
                printManager.print("Document", printAdapter, PrintAttributes.Builder().build())
            }
            else ->{
                val printManager = (context as NPAdharpay).getSystemService(Context.PRINT_SERVICE) as PrintManager
                val printAdapter = view.createPrintDocumentAdapter("Document")
                printManager.print("Document", printAdapter, PrintAttributes.Builder().build())
            }
        }
    }

    /**
     * Every branch returns false, so the WebView loads each requested URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when(type) {
            0 -> {
                return false
            }
            1 -> {
                return false
            }
            else -> {
                return false
            }
        }
        }

}
