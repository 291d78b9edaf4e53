package flc.ast.adapter;

import app.ast.activity.ActivityCallbacks;
import app.provider.AlbumProvider;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Media picker grid grouped by date (AlbumProvider). A tapped item is reported to selectCallback;
 * in multi-select mode at most maxSelect items can be ticked, selectedCount holding how many are.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {
    /**
     * These public fields are the picker's state, set from outside. In multi-select mode
     * selectedCount stays between 0 and maxSelect.
     */
    public boolean multiSelect;
    public int maxSelect;
    public ActivityCallbacks selectCallback;
    public int selectedCount;

    public AlbumAdapter() {
        addItemProvider(new AlbumProvider(this));
    }
}
