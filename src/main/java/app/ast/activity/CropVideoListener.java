/*
 * Handles crop progress for VideoCropActivity. Each progress report shows the saving dialog, and
 * failure hides it with a toast. Success passes the output path to a background CopyVideoCallback,
 * which handles the copy and the result shown to the user.
 */
package app.ast.activity;

import stark.common.basic.utils.RxUtil;

import helper.VideoProcessListener;
import flc.ast.R;

public final class CropVideoListener implements VideoProcessListener {
    public final VideoCropActivity activity;

    public CropVideoListener(VideoCropActivity videoCropActivity) {
        this.activity = videoCropActivity;
    }

    @Override // video.VideoProcessListener
    public final void onFailure() {
        VideoCropActivity videoCropActivity = this.activity;
        videoCropActivity.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_fail);
    }

    @Override // video.VideoProcessListener
    public final void onProgress(int i) {
        // The percentage i is not shown; every call sets the same saving text.
        VideoCropActivity videoCropActivity = this.activity;
        videoCropActivity.showDialog(videoCropActivity.getString(R.string.saving_hint));
    }

    @Override // video.VideoProcessListener
    public final void onSuccess(String str) {
        RxUtil.create(new CopyVideoCallback(this, str));
    }
}
