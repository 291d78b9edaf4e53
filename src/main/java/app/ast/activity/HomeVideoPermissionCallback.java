/*
 * Keeps the activity and a list for a VideoRecycleTask. Once permission is granted, it shows a
 * dialog with the delete hint and starts that task with this callback, which lets the task read
 * both fields.
 */
package app.ast.activity;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import flc.ast.R;

public final class HomeVideoPermissionCallback extends StkPermissionHelper.ACallback {
    public final HomeVideoActivity activity;
    public final ArrayList list;

    public HomeVideoPermissionCallback(HomeVideoActivity homeVideoActivity, ArrayList arrayList) {
        this.activity = homeVideoActivity;
        this.list = arrayList;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.del_hint));
        RxUtil.create(new VideoRecycleTask(this));
    }
}
