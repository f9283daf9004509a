package registerReceiver;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.norvalia.BasePage;

/**
 * Small helpers of the screens: building request text piece by piece, reading the text of input
 * fields, the HTML title of the action bar, and writing the answers and failures of requests to
 * the log.
 */
public final class XmlBuilder {

    private XmlBuilder() {
    }

    // Request text

    public static String build(String prefix, String name, String suffix) {
        // This is plain concatenation: a null part appears as the text "null", and nothing is
        // escaped.
        return prefix + name + suffix;
    }

    /** Appends a value and the text that follows it (usually the next tags) to the request. */
    public static void appendPair(String value, String next, StringBuilder builder) {
        // The value goes first, then the following tags; values are not XML-escaped, so callers
        // pass text free of markup characters.
        builder.append(value);
        builder.append(next);
    }

    public static void appendValue(String value, String next, StringBuilder builder) {
        appendPair(value, next, builder);
    }

    public static void appendField(String value, String next, StringBuilder builder) {
        appendPair(value, next, builder);
    }

    public static void appendAll(String value, String next, String value2, String next2, StringBuilder builder) {
        appendPair(value, next, builder);
        appendPair(value2, next2, builder);
    }

    /** Appends the last value and the closing text, and returns the whole request. */
    public static String appendAndBuild(String value, String end, StringBuilder builder) {
        // The builder keeps its text afterwards, so reusing it needs setLength(0).
        appendPair(value, end, builder);
        return builder.toString();
    }

    // Input fields

    public static int textLength(TextView view) {
        // Counts UTF-16 chars; an empty field gives 0.
        return view.getText().toString().length();
    }

    public static int getTextLength(TextView view) {
        return textLength(view);
    }

    /** The number typed into a field; throws NumberFormatException on other text. */
    public static double parseAmount(TextView view) {
        // "500" gives 500.0; empty text throws, and surrounding spaces are trimmed by parseDouble.
        return Double.parseDouble(view.getText().toString());
    }

    public static double numberValue(TextView view) {
        return parseAmount(view);
    }

    public static double toDouble(TextView view) {
        return parseAmount(view);
    }

    public static double getTextAsDouble(TextView view) {
        return parseAmount(view);
    }

    public static double textValue(TextView view) {
        return parseAmount(view);
    }

    public static double textOf(TextView view) {
        return parseAmount(view);
    }

    /** Whether the tag is the text of the given string resource. */
    public static boolean matches(Context context, int stringRes, String tag) {
        // An unknown resource id throws Resources.NotFoundException, and a null tag gives false.
        return context.getResources().getString(stringRes).equals(tag);
    }

    // Action bar titles: the title wrapped in HTML, such as a font colour.

    public static void setHtmlTitle(String open, String title, String close, ActionBar actionBar) {
        // open and close must form markup around the title, such as a font tag; the title itself
        // is not escaped.
        actionBar.setTitle(Html.fromHtml(open + title + close));
    }

    public static void setHtmlTitle(String open, String title, String close, Toolbar toolbar) {
        toolbar.setTitle(Html.fromHtml(open + title + close));
    }

    public static void setStyledTitle(String open, String title, String close, ActionBar actionBar) {
        setHtmlTitle(open, title, close, actionBar);
    }

    public static void applyHtmlTitle(String open, String title, String close, ActionBar actionBar) {
        setHtmlTitle(open, title, close, actionBar);
    }

    public static void styleTitle(String open, String title, String close, ActionBar actionBar) {
        setHtmlTitle(open, title, close, actionBar);
    }

    // Answers and failures of requests

    public static void logResponse(String tag, String response, String requestTag) {
        // With request "GSMSL" and answer "ok", this logs "GSMSL: ok" at debug level.
        Log.d(tag, requestTag + ": " + response);
    }

    public static void saveResponse(String tag, String response, String requestTag) {
        logResponse(tag, response, requestTag);
    }

    public static void log(String tag, String text) {
        Log.d(tag, text);
    }

    public static void logError(String tag, Object[] details, Throwable error) {
        StringBuilder text = new StringBuilder();
        // Details are joined with no separator, and a null detail prints as "null".
        for (Object detail : details) {
            text.append(detail);
        }
        // The error's stack trace is logged with the text.
        Log.e(tag, text.toString(), error);
    }

    /** Appends the failure's message to the builder and returns the text. */
    public static String appendMessage(Throwable error, StringBuilder builder) {
        // A null error, or a null message, appends the text "null".
        builder.append(error == null ? null : error.getMessage());
        return builder.toString();
    }

    public static String appendErrorDetail(Throwable error, StringBuilder builder) {
        return appendMessage(error, builder);
    }

    public static String appendErrorMessage(Throwable error, StringBuilder builder) {
        return appendMessage(error, builder);
    }

    public static String formatError(Throwable error, StringBuilder builder) {
        return appendMessage(error, builder);
    }

    /** Shows the common error alert: the builder's prefix followed by the message resource. */
    public static void showDialog(Context context, int messageRes, StringBuilder builder, Context owner, int iconRes) {
        // The resource text goes after whatever prefix the builder holds; context reads it and
        // owner shows the alert.
        builder.append(context.getResources().getString(messageRes));
        BasePage.showAlert(owner, iconRes, builder.toString());
    }
}
