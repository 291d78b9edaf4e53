/*
 * Follows a video speed change. Each progress update shows the saving hint dialog without a
 * percentage, failure closes the dialog with the failure toast, and success hands the output path
 * to SpeedVideoExportCallback.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import helper.VideoProcessListener;

import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public final class VideoSpeedCallback implements VideoProcessListener {
    public final VideoSpeedActivity activity;

    public VideoSpeedCallback(VideoSpeedActivity videoSpeedActivity) {
        activity = videoSpeedActivity;
    }

    @Override
    public final void onSuccess(String str) {
        // str is the processed file's path, which the export callback copies to public storage.
        RxUtil.create(new SpeedVideoExportCallback(this, str));
    }

    @Override
    public final void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_fail);
    }

    @Override
    public final void onProgress(int i) {
        activity.showDialog(activity.getString(R.string.saving_hint));
    }
}
