package app.session;

/** The error listener of a queued request ({@link g1.j_2}) under the name the SOAP requests take. */
public interface RequestErrorListener extends g1.j_2 {
}
