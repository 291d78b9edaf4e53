package upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Turns a loaded response into an object.
 */
public interface SampleStream {
    /**
     * Failures while reading reach the caller as IOException.
     */
    Object parseResponse(Uri uri, SourceInputStream inputStream) throws IOException;
}
