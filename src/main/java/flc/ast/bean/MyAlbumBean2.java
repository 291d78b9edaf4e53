package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * An album folder row: its path, last-modified date "yyyy/MM/dd HH:mm:ss", size text, content
 * text, and whether it is a public album.
 */
public class MyAlbumBean2 {
    @Keep
    private String path;
    @Keep
    private String date;
    @Keep
    private String size;
    @Keep
    private String type;
    /**
     * isPublic is set only in the constructor and cannot change afterwards.
     */
    public final boolean isPublic;

    public MyAlbumBean2(String path, String date, String size, String type, boolean isPublic) {
        this.path = path;
        this.date = date;
        this.size = size;
        this.type = type;
        this.isPublic = isPublic;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Returned as given, in the "yyyy/MM/dd HH:mm:ss" text form. Nothing here parses it.
     */
    public final String getDate() {
        return this.date;
    }

    public final String getType() {
        return this.type;
    }
}
