/*
 * Follows a video cut. Progress updates refresh the saving dialog with a percentage, failure
 * closes the dialog and shows the failure toast, and success starts PrivateVideoExportCallback to
 * publish the output file.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import helper.VideoProcessListener;

import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public final class VideoCutCallback implements VideoProcessListener {
    public final VideoCutActivity activity;
    public VideoCutCallback(VideoCutActivity videoCutActivity) {
        activity = videoCutActivity;
    }

    @Override
    public final void onSuccess(String str) {
        RxUtil.create(new PrivateVideoExportCallback(this, str));
    }

    @Override
    public final void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_fail);
    }

    @Override
    public final void onProgress(int i) {
        // At a progress of 40 the dialog reads the saving hint followed by 40%.
        activity.showDialog(activity.getString(R.string.saving_hint) + i + "%");
    }
}
