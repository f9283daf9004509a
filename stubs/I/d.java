// Plain stand-in for the compat library's cancellation listener under its obfuscated name (I.d),
// as the library branch of app.callbacks4.ActionCallback implements it.
package I;

/** Told of a cancellation. */
public interface d {

    void m();
}
