/*
 * Follows a video split. Progress updates show the saving hint with a percentage, failure closes
 * the dialog and shows the failure toast, and success starts SplitVideoExportCallback with the
 * output path to publish it.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import helper.VideoProcessListener;

import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public final class VideoSplitCallback implements VideoProcessListener {
    public final VideoSplitActivity activity;

    public VideoSplitCallback(VideoSplitActivity videoSplitActivity) {
        this.activity = videoSplitActivity;
    }

    @Override
    public final void onSuccess(String str) {
        RxUtil.create(new SplitVideoExportCallback(this, str));
    }

    @Override
    public final void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_fail);
    }

    @Override
    public final void onProgress(int i) {
        activity.showDialog(activity.getString(R.string.saving_hint) + i + "%");
    }
}
