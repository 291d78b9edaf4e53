/*
 * Permission callback that starts the album data load on the activity it was built with, and does
 * so only when StkPermissionHelper reports the permission granted.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeVideoGrantedCallback extends StkPermissionHelper.ACallback {
    public final HomeVideoActivity activity;

    public HomeVideoGrantedCallback(HomeVideoActivity homeVideoActivity) {
        this.activity = homeVideoActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        HomeVideoActivity.callGetAlbumData(this.activity);
    }
}
