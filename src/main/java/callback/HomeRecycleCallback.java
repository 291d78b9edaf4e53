package callback;

import flc.ast.R;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.fragment.HomeFragment;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Holds the home tab's selection until the storage permission is granted, then shows the progress
 * dialog and starts moving the items to the recycle bin.
 */
public final class HomeRecycleCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;
    public final ArrayList<MyAlbumItemBean> items;

    public HomeRecycleCallback(HomeFragment fragment, ArrayList<MyAlbumItemBean> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onGranted() {
        // The dialog appears before the background job starts. HomeDeleteCallback reads fragment
        // and items back from this object.
        fragment.showDialog(fragment.getString(R.string.delete_hint));
        RxUtil.create(new HomeDeleteCallback(this));
    }
}
