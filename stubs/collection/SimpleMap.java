// Plain stand-in for the collection library's simple array map under the name a library branch of
// app.callbacks2.PaymentResponseHandler creates it: the real androidx SimpleArrayMap.
package collection;

import androidx.collection.SimpleArrayMap;

/** An array-backed map without the Map interface. */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
}
