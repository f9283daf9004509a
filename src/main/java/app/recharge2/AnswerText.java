package app.recharge2;

/**
 * The text of the last answer of a load, kept under the short names ResponseHandler reads it by:
 * j for the pattern list, Y for the transaction report and the slip file, B0 for the transaction
 * status, R for the top-up request list. The holders of those names extend it.
 */
public class AnswerText {
    /**
     * Each field is null until a load stores its answer text.
     */
    public String j;
    public String Y;
    public String B0;
    public String R;
}
