package metadata;

import android.os.Parcelable;

/**
 * One decoded metadata item, such as an application entry or an event message.
 */
public interface MetadataEntry extends Parcelable {
}
