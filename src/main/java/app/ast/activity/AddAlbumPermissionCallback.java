/*
 * Reloads the add-album screen's data once the requested permission is granted; only onGranted is
 * overridden here.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class AddAlbumPermissionCallback extends StkPermissionHelper.ACallback {
    public final AddAlbumActivity activity;

    public AddAlbumPermissionCallback(AddAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        AddAlbumActivity.refreshData(this.activity);
    }
}
