package ordering;

import java.util.Comparator;

/**
 * Orders Comparable values: direction 1 is natural order, -1 its reverse, 0 treats all values as
 * equal.
 */
public final class ValueOrder implements Comparator<Object> {
    public final int direction;

    public ValueOrder(int direction) {
        this.direction = direction;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (direction == 0) {
            return 0;
        }
        // Values must be Comparable. signum keeps the product within -1..1 and avoids negating
        // Integer.MIN_VALUE.
        return direction * Integer.signum(((Comparable<Object>) a).compareTo(b));
    }

    @Override
    public ValueOrder reversed() {
        // Reversing direction 0 gives 0 again.
        return new ValueOrder(-direction);
    }
}
