// Plain stand-in for an emoji library span factory under its obfuscated name (x3.d), as the
// library branch of app.callbacks4.ActionCallback keeps it; no member is called.
package x3;

/** Makes emoji spans. */
public class d {
}
