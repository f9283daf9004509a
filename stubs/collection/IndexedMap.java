// Plain stand-in for the collection library's array map under the name a library branch of
// app.callbacks2.PaymentResponseHandler creates it: the real androidx ArrayMap.
package collection;

import androidx.collection.ArrayMap;

/** An array-backed map. */
public class IndexedMap<K, V> extends ArrayMap<K, V> {

    public IndexedMap(int capacity) {
        super(capacity);
    }
}
