/*
 * Logs a request error under a fixed tag. For kind 1 it prints itself as the tag in angle
 * brackets, so tag 561 gives "<561>"; other kinds use Object's toString.
 */
package app.billing;

import logging.ErrorLogger;

public final class TaggedErrorListener implements g1.j_2 {

    public final int kind;

    public final String tag;

    public TaggedErrorListener(int kind, String tag) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final void k(g1.n_2 error) {
        Object[] args = {registerReceiver.XmlBuilder.appendMessage(error, new StringBuilder("Error: "))};
        g1.q_2.b(this.tag, args);
        ErrorLogger.log(error);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "<" + this.tag + ">";
            default:
                return super.toString();
        }
    }
}
