package app.common;

import app.rtsp.HeaderMap;

/**
 * Holds the object a handler works on; kind 28 starts with an empty header map.
 */
public final class ExtractHolder {
    public Object owner;

    public ExtractHolder(int kind) {
        switch (kind) {
            case 28:
                owner = new HeaderMap();
                break;
            // Other kinds leave owner null until a caller sets it.
            default:
                break;
        }
    }
}
