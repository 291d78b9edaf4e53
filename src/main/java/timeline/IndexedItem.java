package timeline;

/**
 * Wraps an item that knows its index in a timeline.
 */
public final class IndexedItem {
    public final Item item;

    public IndexedItem(Item item) {
        this.item = item;
    }

    /** An item at a position in a timeline. */
    public static final class Item {
        /**
         * There is no bound check; any int, including a negative one, is kept.
         */
        public final int index;

        public Item(int index) {
            this.index = index;
        }
    }
}
