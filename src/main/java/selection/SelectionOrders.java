package selection;

import ordering.ValueOrder;

/**
 * The two orders track choices are compared with.
 */
public final class SelectionOrders {
    /** Natural order of the values. */
    public static final ValueOrder VALUE_ORDER = new ValueOrder(1);
    /** Every value equal: the key decides nothing. */
    public static final ValueOrder NO_ORDER = new ValueOrder(0);

    /**
     * There are no instances; only the two shared orders are used.
     */
    private SelectionOrders() {
    }
}
