// Plain stand-in for the lifecycle library's ViewModel under its obfuscated name
// (androidx.lifecycle.O_2).
package androidx.lifecycle;

/**
 * A view model.
 */
public abstract class O_2 {
}
