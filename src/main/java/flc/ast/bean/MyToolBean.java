package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A tool entry: its icon, its tool kind (0-11, as SelAlbumActivity numbers them), its name and
 * whether it edits videos.
 */
public class MyToolBean {
    public final int iconRes;
    public final int kind;
    @Keep
    private String name;
    public final boolean isVideo;

    public MyToolBean(int iconRes, int kind, String name, boolean isVideo) {
        this.name = name;
        this.iconRes = iconRes;
        this.isVideo = isVideo;
        this.kind = kind;
    }

    public final String getName() {
        return this.name;
    }
}
