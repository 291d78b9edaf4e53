package data;

/**
 * Loads its data when asked.
 */
public interface DataLoader {
    /**
     * Returns nothing. An implementation keeps or passes on what it loads.
     */
    void load();
}
