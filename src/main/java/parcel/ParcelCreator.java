/*
 * Rebuilds parcelled objects for the Parcelable mechanism, choosing what to build by kind. Only
 * kind 3 is handled: it reads an AitItem's url and control code and builds an array of AitItem.
 * Both methods throw UnsupportedOperationException for any other kind.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import ait.AitItem;

/**
 * Parcelable creator; kind 3 rebuilds AitItem objects.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3:
                // AitItem writes the url first and the control code second.
                String url = parcel.readString();
                // Swapping these two reads would misalign the fields read from the parcel.
                int controlCode = parcel.readInt();
                return new AitItem(controlCode, url);
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new AitItem[size];
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
