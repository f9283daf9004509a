package app.logging;

import registerReceiver.XmlBuilder;

/**
 * The request log helpers of {@link XmlBuilder} under the name the bank list callbacks use.
 */
public final class formatLog {

    /**
     * Holds static forwarders only and is never instantiated.
     */
    private formatLog() {
    }

    /**
     * Arguments go to XmlBuilder unchanged, so null handling is whatever XmlBuilder does.
     */
    public static void logResponse(String tag, String response, String requestTag) {
        XmlBuilder.saveResponse(tag, response, requestTag);
    }

    public static void logError(String tag, Object[] details, Throwable error) {
        XmlBuilder.logError(tag, details, error);
    }

    public static String errorText(Throwable error, StringBuilder builder) {
        return XmlBuilder.appendErrorMessage(error, builder);
    }
}
