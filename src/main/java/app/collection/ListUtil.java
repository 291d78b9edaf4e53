package app.collection;

import java.util.List;

/**
 * First and last elements of lists.
 */
public final class ListUtil {
    private ListUtil() {
    }

    public static Object firstOrDefault(List list, Object defaultValue) {
        // A null first element is returned, not the default.
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    /** The last element; the list must not be empty. */
    public static Object last(List list) {
        // An empty list throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }
}
