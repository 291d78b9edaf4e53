package metadata;

import java.util.List;

/**
 * The entries decoded from one metadata sample, in the order they were read.
 */
public final class MetadataBundle {
    public final MetadataEntry[] entries;

    public MetadataBundle(List<? extends MetadataEntry> entries) {
        // Copied into a new array; later changes to the list do not show.
        this.entries = entries.toArray(new MetadataEntry[0]);
    }

    public MetadataBundle(MetadataEntry... entries) {
        // A varargs array is kept as passed, not copied.
        this.entries = entries;
    }
}
