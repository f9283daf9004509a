// Plain stand-in for the app-compat library's ActionMode under its obfuscated name (j.b_2), as the
// library branch of app.callbacks4.ActionCallback reaches it.
package j;

/** An action mode. */
public abstract class b_2 {
}
