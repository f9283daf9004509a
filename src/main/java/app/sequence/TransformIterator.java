/*
 * Iterates a kind-1 GeneratorSequence lazily. Each next() pulls one element from the source
 * sequence and returns transform.i of it, and hasNext() mirrors the source. Elements cannot be
 * removed.
 */
package app.sequence;

import R4.a_2;

import java.util.Iterator;

public final class TransformIterator implements Iterator, a_2 {

    public final GeneratorSequence sequence;

    public final Iterator source;

    public TransformIterator(GeneratorSequence sequence) {
        this.sequence = sequence;
        // The cast requires the sequence's source to be a Sequence, which holds for kind 1.
        this.source = ((Sequence) sequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return this.sequence.transform.i(this.source.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
