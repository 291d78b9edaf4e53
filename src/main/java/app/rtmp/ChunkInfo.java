/*
 * Holds seven values set once in the constructor: a type, a count, an int array with its offset,
 * limit and stride, and flags. The array is stored as passed, without a copy.
 */
package app.rtmp;

public final class ChunkInfo {
    public final int[] values;
    public final int count;
    public final int flags;
    public final int limit;
    public final int offset;
    public final int stride;
    public final int type;

    public ChunkInfo(int type, int count, int[] values, int offset, int limit, int stride, int flags) {
        this.type = type;
        this.values = values;
        this.count = count;
        this.offset = offset;
        this.limit = limit;
        this.stride = stride;
        this.flags = flags;
    }
}
