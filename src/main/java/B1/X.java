package B1;

/**
 * A money transfer waiting for the user's confirmation: the send screen (v), the amount (u) and
 * the transfer type (t). app.recharge2.ResponseHandler sends it when confirmed (its b(), for kinds
 * other than 15); nothing in the app builds one yet.
 */
public final class X {
    /**
     * All three fields keep their defaults (0 and null) until a caller sets them.
     */
    public int t;
    public String u;
    public Object v;
}
