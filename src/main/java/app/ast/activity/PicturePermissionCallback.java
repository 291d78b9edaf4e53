/*
 * Starts loading the picture screen's album data when the permission it waits on is granted.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PicturePermissionCallback extends StkPermissionHelper.ACallback {
    public final HomePictureActivity activity;

    public PicturePermissionCallback(HomePictureActivity pictureActivity) {
        activity = pictureActivity;
    }

    @Override
    public final void onGranted() {
        HomePictureActivity.callGetAlbumData(activity);
    }
}
