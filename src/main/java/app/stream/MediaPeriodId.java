/*
 * Names a period by its uid and window sequence number, with value equality over both fields.
 * copyWithPeriodUid swaps the uid and keeps the sequence number.
 */
package app.stream;

import java.util.Objects;

/**
 * Names a period of media: the period's uid and the sequence number of its window.
 */
public final class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /**
     * Returns this same object when the uid is unchanged, two nulls included, so no new id is
     * allocated.
     */
    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return Objects.equals(periodUid, newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId other = (MediaPeriodId) o;
        // Ids with the same uid but different window numbers are unequal.
        return windowSequenceNumber == other.windowSequenceNumber && Objects.equals(periodUid, other.periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
