/*
 * Groups album items under a date string, with a selected flag that starts false. The item list is
 * stored as passed in, not copied.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

public class MyAlbumBean {
    public final List<MyAlbumItemBean> items;
    @Keep
    private String date;
    public boolean selected;

    public MyAlbumBean(String date, List items) {
        this.date = date;
        this.items = items;
        this.selected = false;
    }

    public final String getDate() {
        return this.date;
    }
}
