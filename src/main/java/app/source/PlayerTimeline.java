package app.source;

import app.stream.MediaSourceEventDispatcher;
import app.stream.RenameAlbumTask;

/**
 * A playlist's event dispatchers, whose listener lists the child sources share.
 */
public final class PlayerTimeline {
    public final MediaSourceEventDispatcher eventDispatcher;
    public final RenameAlbumTask renameAlbumTask;

    /**
     * Both dispatchers are kept as passed in, and this class never replaces them.
     */
    public PlayerTimeline(MediaSourceEventDispatcher eventDispatcher, RenameAlbumTask renameAlbumTask) {
        this.eventDispatcher = eventDispatcher;
        this.renameAlbumTask = renameAlbumTask;
    }
}
