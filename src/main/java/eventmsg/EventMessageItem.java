/*
 * Holds one event message's scheme, value, duration, id and payload bytes, and writes them to a
 * Parcel in a fixed field order.
 */
package eventmsg;

import android.os.Parcel;

import metadata.MetadataEntry;

/**
 * An in-band event message: scheme and value identify it, data is its payload.
 */
public final class EventMessageItem implements MetadataEntry {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventMessageItem(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public String toString() {
        return "EMSG: scheme=" + schemeIdUri + ", id=" + id + ", durationMs=" + durationMs + ", value=" + value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go out as two strings, two longs, then the byte array; whatever reads this parcel
        // must read them back in exactly this order, or values land in the wrong fields.
        parcel.writeString(schemeIdUri);
        parcel.writeString(value);
        parcel.writeLong(durationMs);
        parcel.writeLong(id);
        parcel.writeByteArray(messageData);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
