package app.listener;

/**
 * Asked to preview the item at a position in a media picker.
 */
public interface StreamListener {
    /**
     * DelegatingHandler passes position on to goPreview and does not read item.
     */
    void onItemPreview(int position, Object item);
}
