// Plain stand-in for an app-compat library animation listener under its obfuscated name (f.t_2), as
// the library branch of app.callbacks4.ActionCallback builds it; it holds its owner.
package f;

/** An animation listener of the action mode. */
public class t_2 {

    public final int kind;
    public final Object owner;

    public t_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
