// Plain stand-in for the event transport store's function interface, as the library branch of
// app.callbacks2.CallbackHandler implements it.
package eventstore;

/** A function over a cursor or a database. */
public interface StoreFunction {

    Object apply(Object input);
}
