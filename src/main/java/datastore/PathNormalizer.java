/*
 * A single shared two-argument function that takes a path and a file system and checks both for
 * null. It returns a Y_2 wrapping the path passed through C_2.k.
 */
package datastore;

import P4.p_2;

import W.Y_2;

import s2.C_2;

import t5.m_2;
import t5.w_2;

public final class PathNormalizer extends Q4.h_2 implements p_2 {

    public static final PathNormalizer INSTANCE = new PathNormalizer(2);

    @Override
    public final Object g(Object obj, Object obj2) {
        w_2 path = (w_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((m_2) obj2, "<anonymous parameter 1>");
        return new Y_2(C_2.k(path.s.u(), true).s.u());
    }

    public PathNormalizer(int arity) {
        super(arity);
    }
}
