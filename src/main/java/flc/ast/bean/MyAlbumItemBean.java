/*
 * One album entry: a path read through getPath, a fixed label, and a selected flag that starts
 * false for every new item.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumItemBean {
    public final String label;
    @Keep
    private String path;
    public boolean selected;

    public MyAlbumItemBean(String path, String label) {
        this.path = path;
        this.label = label;
        this.selected = false;
    }

    public final String getPath() {
        return this.path;
    }
}
