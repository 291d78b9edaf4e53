/*
 * Once the permission is granted, shows the delete hint dialog and starts PictureRecycleTask,
 * which reads this callback's activity and item list.
 */
package app.ast.activity;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import flc.ast.R;

public final class PictureRecyclePermissionCallback extends StkPermissionHelper.ACallback {
    public final HomePictureActivity activity;
    /**
     * Holds the selection, which PictureRecycleTask reads through parent.items when it runs.
     */
    public final ArrayList items;

    public PictureRecyclePermissionCallback(HomePictureActivity pictureActivity, ArrayList list) {
        activity = pictureActivity;
        items = list;
    }

    @Override
    public final void onGranted() {
        activity.showDialog(activity.getString(R.string.del_hint));
        RxUtil.create(new PictureRecycleTask(this));
    }
}
