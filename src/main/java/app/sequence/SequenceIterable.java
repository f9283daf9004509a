/*
 * Adapts a Sequence to Iterable so it works in a for-each loop. Each iterator() call goes straight
 * to the wrapped sequence.
 */
package app.sequence;

import R4.a_2;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, a_2 {

    public final Sequence sequence;

    public SequenceIterable(Y4.c_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return this.sequence.iterator();
    }
}
