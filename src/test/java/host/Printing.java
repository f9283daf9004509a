package host;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The device's part in printing a receipt, for the host (registered in robolectric.properties): a
 * WebView finishes loading the page it is given (its client hears onPageStarted and
 * onPageFinished, as on a device) and hands out a print adapter of that page, and the print
 * service takes the job: Host shows each job as "[print] NAME: the page's text".
 */
public final class Printing {

    private static final List<String> JOBS = new ArrayList<>();

    private Printing() {
    }

    /** The print jobs since the last call, each as "NAME: text of the page". */
    static synchronized List<String> takeJobs() {
        List<String> jobs = new ArrayList<>(JOBS);
        JOBS.clear();
        return jobs;
    }

    /** A page as a print adapter: what the printer gets. */
    static final class Page extends PrintDocumentAdapter {
        final String html;

        Page(String html) {
            this.html = html == null ? "" : html;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                LayoutResultCallback callback, Bundle extras) {
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                WriteResultCallback callback) {
        }

        /** The text a reader sees on the page. */
        String text() {
            return html.replaceAll("(?s)<(style|script|title)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
                    .replace("&nbsp;", " ").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
        }
    }

    /** A WebView that loads the HTML it is given. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @RealObject
        private WebView view;
        private String html;

        @Override
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            html = data;
            String url = baseUrl == null ? "about:blank" : baseUrl;
            new Handler(Looper.getMainLooper()).post(() -> {
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageStarted(view, url, null);
                    client.onPageFinished(view, url);
                }
            });
        }

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            return new Page(html);
        }
    }

    /** The print service: takes each job. */
    @Implements(PrintManager.class)
    public static class Printer {
        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            synchronized (Printing.class) {
                JOBS.add(printJobName + ": " + (documentAdapter instanceof Page ? ((Page) documentAdapter).text() : String.valueOf(documentAdapter)));
            }
            return null;
        }
    }
}
