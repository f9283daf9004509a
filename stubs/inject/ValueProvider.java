// Plain stand-in for the dependency-injection provider interface of the event transport library,
// as the library branch of app.wrapper.TaggedHolder implements it.
package inject;

/** Provides a value. */
public interface ValueProvider {

    Object get();
}
