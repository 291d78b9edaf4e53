package ordering;

/**
 * The chain to start comparisons from: nothing decided yet.
 */
public final class ChainStates {
    /**
     * The one result-0 chain; ofResult returns it for every tie.
     */
    public static final CompareChain ACTIVE = CompareChain.start();

    private ChainStates() {
    }
}
