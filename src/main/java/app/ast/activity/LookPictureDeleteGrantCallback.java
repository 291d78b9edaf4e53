/*
 * Carries a picture's file path and an optional content uri to LookPictureDeleteCallback, which
 * reads them through this object. On grant, it shows the delete hint dialog and starts that
 * callback to copy the file into the recycle folder and delete it.
 */
package app.ast.activity;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import flc.ast.R;

public final class LookPictureDeleteGrantCallback extends StkPermissionHelper.ACallback {
    public final LookPictureActivity activity;
    public final String path;
    public final String uri;

    public LookPictureDeleteGrantCallback(LookPictureActivity lookPictureActivity, String path, String uri) {
        this.activity = lookPictureActivity;
        this.path = path;
        this.uri = uri;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.del_hint));
        RxUtil.create(new LookPictureDeleteCallback(this));
    }
}
