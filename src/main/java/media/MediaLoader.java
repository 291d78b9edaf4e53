package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's pictures and videos from MediaStore (call it off the main thread). Type 1 asks
 * for pictures, 2 for videos, 3 for both (MediaConverter.toAlbumBeans puts them newest first).
 */
public final class MediaLoader {

    /** One device media file: its path, its content Uri and when it came onto the device (ms). */
    public static final class Media {
        public final String path;
        public final String uri;
        public final long date;

        public Media(String path, String uri, long date) {
            this.path = path;
            this.uri = uri;
            this.date = date;
        }
    }

    /**
     * type is a bit mask; with neither bit set the list is empty. Images come before videos, and
     * the list is not sorted.
     */
    public static ArrayList<Media> loadMedia(Context context, int type) {
        ArrayList<Media> list = new ArrayList<>();
        if ((type & 1) != 0) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/%", list);
        }
        if ((type & 2) != 0) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/%", list);
        }
        return list;
    }

    private static void query(Context context, Uri uri, String mime, ArrayList<Media> list) {
        // Appends to list. try-with-resources closes the cursor even when a read throws.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        // the collection's own kind only (a provider may answer a collection with every file)
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                MediaStore.MediaColumns.MIME_TYPE + " LIKE ?", new String[]{mime}, null)) {
            // A null cursor adds nothing.
            if (cursor == null) {
                return;
            }
            // Throws IllegalArgumentException if the provider lacks one of the columns.
            int id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int added = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
            while (cursor.moveToNext()) {
                String path = cursor.getString(data);
                // Rows without a file path are skipped.
                if (path == null) {
                    continue;
                }
                // The item's content Uri is the collection Uri with the row id appended.
                String itemUri = ContentUris.withAppendedId(uri, cursor.getLong(id)).toString();
                // DATE_ADDED is in seconds.
                list.add(new Media(path, itemUri, cursor.getLong(added) * 1000L));
            }
        }
    }
}
