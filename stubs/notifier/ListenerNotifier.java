// Plain stand-in for the play-services listener notifier, as the library copy
// app.transaction.TaggedDelegate implements it.
package notifier;

/** Tells one listener. */
public interface ListenerNotifier {

    void notifyListener(Object listener);
}
