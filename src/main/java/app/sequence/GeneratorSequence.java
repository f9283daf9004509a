/*
 * The kind decides how this sequence iterates. Kind 0 starts from the fixed seed c.f_2.t and uses
 * SequenceIterator. Kind 1 wraps a source sequence and, through TransformIterator, yields
 * transform applied to each source element.
 */
package app.sequence;

import P4.l_2;

import java.util.Iterator;

public final class GeneratorSequence implements Sequence {

    // 0: values start from a fixed seed, otherwise the elements of a source sequence are mapped
    public final int kind;

    public final Object source;

    public final l_2 transform;

    public GeneratorSequence(J0.l_2 transform) {
        this.kind = 0;
        c.f_2 seed = c.f_2.t;
        this.source = seed;
        this.transform = transform;
    }

    public GeneratorSequence(Y4.c_2 source, J0.l_2 transform) {
        this.kind = 1;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new TransformIterator(this);
        }
    }
}
