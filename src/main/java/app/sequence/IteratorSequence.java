/*
 * Wraps one iterator and returns that same object on every call, so the elements can be walked
 * only once.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorSequence implements Sequence {

    public final Iterator source;

    public IteratorSequence(Iterator source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
