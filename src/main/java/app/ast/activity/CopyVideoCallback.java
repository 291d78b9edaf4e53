package app.ast.activity;

import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

/**
 * Copies the cropped video to public storage off the UI thread, then reports success and returns
 * home, or tells of a failed copy.
 */
public final class CopyVideoCallback implements RxUtil.Callback {
    public final CropVideoListener cropCallback;
    public final String videoPath;

    public CopyVideoCallback(CropVideoListener cropVideoListener, String str) {
        this.cropCallback = cropVideoListener;
        this.videoPath = str;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        CropVideoListener cropVideoListener = this.cropCallback;
        cropVideoListener.activity.dismissDialog();
        if (str.isEmpty()) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_fail);
            return;
        }
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.save_hint_3);
        cropVideoListener.activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoCropActivity videoCropActivity = this.cropCallback.activity;
        // An empty result tells accept that the copy failed.
        observableEmitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(videoCropActivity.mContext, this.videoPath) == null ? "" : this.videoPath);
    }
}
