// Plain stand-in for a crash reporter internal (a three-value record of its session data), as the
// library branch of app.wrapper.TaggedHolder reaches it; only the read fields.
package app.callbacks;

/** Three values. */
public class FragmentHolder {

    public Object first;
    public Object second;
    public Object third;
}
