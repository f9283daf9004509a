// Plain stand-in for a fragment library internal under its renamed name (the record of an
// activity started for a result), as the library branch (onActivityResult) of
// app.recharge2.TaggedListener reads it.
package androidx.fragment.app;

/** A launch for a result: the fragment's who (s) and the request code (t). */
public class F_2 {

    public String s;
    public int t;

    public F_2(String who, int requestCode) {
        this.s = who;
        this.t = requestCode;
    }
}
