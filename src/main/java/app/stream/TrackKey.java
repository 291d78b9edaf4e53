/*
 * Holds a track group index and an enabled flag as an immutable value with value equality, so
 * instances can be compared or used as map keys.
 */
package app.stream;

public final class TrackKey {
    public final int groupIndex;
    public final boolean enabled;

    public TrackKey(int groupIndex, boolean enabled) {
        this.groupIndex = groupIndex;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Comparing the exact class means an instance of a subclass is never equal to one of
            // this class.
            if (o != null && TrackKey.class == o.getClass()) {
                TrackKey trackKey = (TrackKey) o;
                return this.groupIndex == trackKey.groupIndex && this.enabled == trackKey.enabled;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A key with groupIndex 2 and enabled true hashes to 2 * 31 + 1 = 63. Keys equal under
        // equals always get the same hash.
        return this.groupIndex * 31 + (this.enabled ? 1 : 0);
    }
}
