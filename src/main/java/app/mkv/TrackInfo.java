/*
 * Holds the fields of one Matroska TrackEntry as plain public values, set as its elements are
 * read; nothing here checks them.
 */
package app.mkv;

import app.extractor.SchemeData;

/**
 * What a Matroska TrackEntry says about one track.
 */
public final class TrackInfo {
    public String codecId;
    public int number;
    public int type;
    /**
     * Both flags start true, so a track is default and enabled unless an element clears them.
     */
    public boolean defaultFlag = true;
    public boolean enabled = true;
    /**
     * -1 marks a value the entry did not give; stereoMode and the four colour fields use the same
     * marker, while the crops default to 0.
     */
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int cropTop;
    public int cropBottom;
    public int cropRight;
    public int stereoMode = -1;
    public int fourCc;
    public int channelsMask;
    public boolean hasColorInfo;
    public int colorSpace = -1;
    public int colorRange = -1;
    public int colorTransfer = -1;
    public int colorPrimaries = -1;
    public int maxContentLight;
    public int maxFrameAverageLight;
    public int blockAddId;
    public int frameDuration;
    public long defaultDurationNs;
    public long codecDelayNs;
    public Object codecData;
    public byte[] dolbyVisionConfig;
    public byte[] encryptionKeyId;
    public byte[] compressionDict;
    public byte[] projectionData;
    public SchemeData drmInit;
}
