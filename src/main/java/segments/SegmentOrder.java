package segments;

/**
 * Null-safe ordering of comparable values.
 */
public final class SegmentOrder {
    private SegmentOrder() {
    }

    /** Natural order with null before every value; two nulls are equal. */
    public static <T extends Comparable<? super T>> int compareValues(T a, T b) {
        // The same reference, including two nulls, is equal without calling compareTo.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Both are non-null from here on.
        return a.compareTo(b);
    }
}
