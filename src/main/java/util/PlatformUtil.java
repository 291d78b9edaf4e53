package util;

import android.os.Build;

import app.media.ParserException;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/**
 * Facts about the platform and small conversions.
 */
public final class PlatformUtil {
    /**
     * This is read once, when the class loads.
     */
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }

    /** The name of a track type as MimeUtil gives it. */
    public static String trackTypeName(int trackType) {
        // Any other number gives "?", kept apart from -1, which gives "unknown".
        switch (trackType) {
            case 1:
                return "audio";
            case 2:
                return "video";
            case 3:
                return "text";
            case -1:
                return "unknown";
            default:
                return "?";
        }
    }

    /**
     * Parses an xs:dateTime such as "2024-05-01T10:00:00.5+02:00" into milliseconds since the
     * epoch; a time without a zone is UTC.
     */
    public static long parseDateTime(String value) throws ParserException {
        // Null is refused as a ParserException, not a NullPointerException.
        if (value == null) {
            throw ParserException.create(null, "No date-time to parse");
        }
        try {
            // OffsetDateTime needs an offset: "…T10:00:00Z" and "…+02:00" both parse here.
            // Surrounding whitespace is trimmed first.
            return OffsetDateTime.parse(value.trim()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                // Without an offset the text is read as a UTC time: "2024-05-01T10:00:00" gives
                // 1714557600000.
                return LocalDateTime.parse(value.trim()).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                // Only the second failure is kept as the cause.
                throw ParserException.create(e2, "Invalid date/time format: " + value);
            }
        }
    }
}
