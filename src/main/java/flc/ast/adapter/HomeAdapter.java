package flc.ast.adapter;

import app.provider.HomeProvider;
import app.provider.OnItemSelectListener;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Date-group list: each row is one day's media in a grid (HomeProvider). In edit mode a tapped item
 * is reported to activityCallbacks; in the recycle bin a tap outside edit mode opens nothing.
 */
public class HomeAdapter extends StkProviderMultiAdapter<MyAlbumBean> {
    /**
     * These flags are set independently. Edit mode reports taps, and in the recycle bin taps
     * outside edit mode open nothing.
     */
    public boolean editMode;
    public OnItemSelectListener activityCallbacks;
    public boolean recycleBin;

    public HomeAdapter() {
        addItemProvider(new HomeProvider(this));
    }
}
