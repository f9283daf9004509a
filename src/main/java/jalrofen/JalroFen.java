/*
 * Translates between Priority values and small integer codes in both directions. The static block
 * first puts three pairs in valueByPriority, then builds priorityByValue from those same pairs, so
 * the two maps always agree. Both lookups throw when a value or code is not mapped.
 */
package jalrofen;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import androidx.fragment.app.W_2;

import java.util.HashMap;

public abstract class JalroFen {

    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse map is filled from the forward map's entries, so a new pair only needs to be
        // added once above.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int toPriorityValue(Priority priority) {
        Integer val = valueByPriority.get(priority);
        if (val == null) {
            // Any Priority that was not put in the map reaches this throw.
            throw new IllegalStateException("JalroFen is missing known Priority value " + priority);
        }
        return val;
    }

    public static Priority fromPriorityValue(int priorityValue) {
        // Example: 1 gives VERY_LOW, while 3 is unmapped, so the lookup yields null and an
        // IllegalArgumentException follows.
        Priority priority = priorityByValue.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException(W_2.k(priorityValue, "Unknown Priority for value "));
        }
        return priority;
    }
}
