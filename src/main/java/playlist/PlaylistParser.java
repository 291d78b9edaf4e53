/*
 * Reads a playlist response as UTF-8, line by line, and returns one of two result types. The first
 * line must carry the #EXTM3U header, or a ParserException is thrown. Each later trimmed line that
 * is neither blank nor a # tag is kept as a uri. An #EXT-X-STREAM-INF tag anywhere marks the whole
 * file as a master playlist.
 */
package playlist;

import android.net.Uri;

import app.media.ParserException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import upstream.SampleStream;
import upstream.SourceInputStream;

/**
 * Parses an M3U8 playlist: one with stream-variant tags gives a MasterPlaylist of the variant
 * uris, any other a MediaPlaylist of the segment uris.
 */
public final class PlaylistParser implements SampleStream {
    public final MasterPlaylist masterPlaylist;
    public final MediaPlaylist previousPlaylist;

    public PlaylistParser(MasterPlaylist masterPlaylist, MediaPlaylist previousPlaylist) {
        this.masterPlaylist = masterPlaylist;
        this.previousPlaylist = previousPlaylist;
    }

    @Override
    public Object parseResponse(Uri uri, SourceInputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        String line = reader.readLine();
        // Whitespace around the header is allowed. An empty response, which gives a null first
        // line, fails the same way.
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            throw ParserException.create(null, "Input does not start with the #EXTM3U header.");
        }
        boolean master = false;
        List<String> uris = new ArrayList<>();
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // Only the flag is set here. The variant's uri is the next non-tag line, which the
            // else branch adds on a later pass.
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                master = true;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                uris.add(line);
            }
        }
        String base = uri.toString();
        // Lines #EXTM3U, #EXT-X-STREAM-INF:BANDWIDTH=1 and low.m3u8 give a MasterPlaylist with
        // variantUris [low.m3u8]. Without the tag, low.m3u8 would be a segment.
        return master ? new MasterPlaylist(base, uris) : new MediaPlaylist(base, uris);
    }
}
