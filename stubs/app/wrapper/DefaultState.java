// Plain stand-in for a library internal that the library branch of app.wrapper.TaggedHolder
// creates as the default value of its other kinds; it holds nothing.
package app.wrapper;

/** An empty state. */
public final class DefaultState {
}
