package ordering;

import java.util.Comparator;

/**
 * Compares values key by key: the first non-zero comparison decides, later keys are skipped.
 */
public final class CompareChain {
    private final int result;

    private CompareChain(int result) {
        this.result = result;
    }

    /** A chain whose first comparison gave result. */
    public static CompareChain ofResult(int result) {
        // Zero gives the shared ACTIVE chain; any other value is cut to its sign, so 42 becomes 1.
        return result == 0 ? ChainStates.ACTIVE : new CompareChain(Integer.signum(result));
    }

    public CompareChain compareInts(int left, int right) {
        // Once a result is decided, later keys are not compared at all.
        return result != 0 ? this : ofResult(Integer.compare(left, right));
    }

    @SuppressWarnings("unchecked")
    public CompareChain compareWith(Object left, Object right, Comparator comparator) {
        // A raw comparator; values of the wrong type throw ClassCastException.
        return result != 0 ? this : ofResult(comparator.compare(left, right));
    }

    /** -1, 0 or 1. */
    public int result() {
        return result;
    }

    static CompareChain start() {
        return new CompareChain(0);
    }
}
