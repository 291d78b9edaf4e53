package app.chunk;

/**
 * Marks a listener of chunk loads.
 */
public interface ChunkListener {
}
