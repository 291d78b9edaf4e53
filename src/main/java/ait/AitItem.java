/*
 * Immutable metadata entry that pairs an integer control code with a URL string. It can be printed
 * for logs and written to an Android Parcel, and rebuilding it from a parcel is left to the shared
 * CREATOR.
 */
package ait;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitItem implements metadata.MetadataEntry {
    public static final Parcelable.Creator<AitItem> CREATOR = new parcel.ParcelCreator(3);
    public final int controlCode;
    public final String url;

    public AitItem(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return text.LogMessageBuilder.build(sb, this.url, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The url is written before the controlCode, so whatever reads the parcel back must take
        // them in that same order.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
