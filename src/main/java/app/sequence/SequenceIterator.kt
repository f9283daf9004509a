/*
 * Lazily walks a chain of non-null values: the first comes from the sequence's source, each later
 * one is derived from the previous, and the first null ends iteration.
 */
package app.sequence

internal class SequenceIterator<T : Any>(private val sequence: GeneratorSequence) : Iterator<T> {
    // -2: not started, -1: next value pending, 0: finished, 1: next value ready
    private var state = -2

    private var nextValue: T? = null

    private fun calcNext() {
        // State -1 is only set after a non-null value was returned, so the !! on nextValue holds.
        val next: T? = if (this.state == -2) (this.sequence.source as () -> T?).invoke() else
            this.sequence.transform.i(this.nextValue!!) as T?
        this.nextValue = next
        this.state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (this.state < 0) calcNext()
        return this.state == 1
    }

    override fun next(): T {
        if (this.state < 0) calcNext()
        if (this.state != 0) {
            val t = this.nextValue as T
            this.state = -1
            return t
        }
        throw NoSuchElementException()
    }
}
