// Plain stand-in for a material library menu receiver under its obfuscated name (R2.l_2), as the
// library branch of app.handler.ActionHandler casts to it; no member is called.
package R2;

/** A menu receiver. */
public class l_2 {
}
