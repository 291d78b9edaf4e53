/*
 * Reloads the album picker's data once the requested permission is granted; only onGranted is
 * overridden here.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelAlbumPermissionCallback extends StkPermissionHelper.ACallback {
    public final SelAlbumActivity activity;

    public SelAlbumPermissionCallback(SelAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        SelAlbumActivity.reloadData(this.activity);
    }
}
