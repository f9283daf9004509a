// Plain stand-in for the collection library's long-keyed sparse array under the name a library
// branch of app.callbacks2.PaymentResponseHandler creates it: the real androidx LongSparseArray.
package collection;

import androidx.collection.LongSparseArray;

/** A sparse array with long keys. */
public class LongKeyArray<E> extends LongSparseArray<E> {
}
