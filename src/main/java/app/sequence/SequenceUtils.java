/*
 * Copies a sequence into a list, choosing the list by size. No elements gives the shared k_2.s,
 * one element gives AmountState.listOf of that element, and two or more give a new ArrayList.
 */
package app.sequence;

import F4.k_2;

import i3.AmountState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return k_2.s;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return AmountState.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        // hasNext was true on entry, so the first pass needs no check.
        do {
            arrayList.add(iterator.next());
        } while (iterator.hasNext());
        return arrayList;
    }
}
