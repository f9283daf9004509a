// Plain stand-in for a play-services task source under its obfuscated name (Y1.j_2), as the
// library constructor of app.callbacks4.ActionCallback keeps it; no member is called.
package Y1;

/** A source of a task result. */
public class j_2 {
}
