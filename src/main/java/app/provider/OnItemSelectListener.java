/*
 * Reports an album item bean together with its new selected state.
 */
package app.provider;

import flc.ast.bean.MyAlbumItemBean;

public interface OnItemSelectListener {
    void onItemSelected(MyAlbumItemBean myAlbumItemBean, boolean selected);
}
