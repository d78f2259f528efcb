/*
 * Converts EventPriority values to small ints and back through two tables filled once in a static
 * block. The HashMap is filled first and then copied in reverse into the SparseArray, so the two
 * lookups agree.
 */
package app.priority;

import android.util.SparseArray;

import errors.CoroutineErrors;

import java.util.HashMap;

import app.database.dao.ThemeColors;
import transport.EventPriority;

public abstract class PriorityMapping {
    public static final SparseArray<EventPriority> valueToPriority;
    public static final HashMap<EventPriority, Integer> priorityToValue;

    static {
        int NORMAL = 0;
        valueToPriority = new SparseArray<>();
        priorityToValue = new HashMap<>();

        priorityToValue.put(EventPriority.DEFAULT, NORMAL);
        priorityToValue.put(EventPriority.VERY_LOW, 1);
        priorityToValue.put(EventPriority.HIGHEST, 2);
        for (EventPriority priority : priorityToValue.keySet()) {
            // HashMap order is unspecified, so keys may reach append out of order; append still
            // stores them by falling back to an ordinary insert.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(EventPriority priority) {
        Integer value = priorityToValue.get(priority);
        if (value != null) {
            return value;
        }
        // Reached by any priority not in the map, including null; 0 is returned only if the
        // failure call returns.
        CoroutineErrors.failWithValue(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static EventPriority fromValue(int value) {
        EventPriority priority = valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        // Values other than 0, 1 and 2 come here, with the message built from the value; null is
        // returned only if the failure call returns.
        CoroutineErrors.fail(ThemeColors.prefixed(value, "Unknown Priority for value "));
        return null;
    }
}
