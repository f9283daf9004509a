// Plain stand-in for the compat library's ContentInfoCompat under its obfuscated name (M.f_2), as
// the library branch of app.handler.ActionHandler builds it.
package M;

/** Content received by a view. */
public class f_2 {

    public final Object compat;

    public f_2(Object compat) {
        this.compat = compat;
    }
}
