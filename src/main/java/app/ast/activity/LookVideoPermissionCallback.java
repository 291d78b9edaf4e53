package app.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Runs once media permission is granted: shows a wait dialog, then hands the delete work to a
 * background task that reads the path and the uri from this callback.
 */
public final class LookVideoPermissionCallback extends StkPermissionHelper.ACallback {
    public final LookVideoActivity activity;
    public final String sourcePath, uri;
    public LookVideoPermissionCallback(LookVideoActivity activity, String sourcePath, String uri) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.uri = uri;
    }

    @Override
    public void onGranted() {
        // The dialog goes up before the task starts, so the user sees it for the whole background
        // run.
        activity.showDialog(activity.getString(R.string.please_wait));
        RxUtil.create(new LookVideoDeleteCallback(this));
    }
}
