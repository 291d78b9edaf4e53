package app.text;

/**
 * Spells RTSP header names the standard way, whatever case they arrive in.
 */
public final class KeyNormalizer {
    /**
     * The scan stops at the first match, and the name is returned exactly as spelled in this list.
     * A name added here is matched in any case.
     */
    private static final String[] STANDARD_NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    private KeyNormalizer() {
    }

    /** "cseq" gives "CSeq"; a name that is not standard comes back as it is. */
    public static String normalize(String name) {
        for (String standard : STANDARD_NAMES) {
            // equalsIgnoreCase is false for a null name, so null comes back as null.
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
