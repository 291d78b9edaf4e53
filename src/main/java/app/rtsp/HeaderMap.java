package app.rtsp;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * RTSP headers: each name with its values, names in the order first added.
 */
public final class HeaderMap extends LinkedHashMap<String, Collection<String>> {
}
