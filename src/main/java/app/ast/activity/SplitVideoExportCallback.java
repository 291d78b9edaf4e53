/*
 * Finishes the split-video flow. Once VideoSplitCallback reports success with an output path,
 * doBackground copies that file from private to public storage. accept dismisses the split
 * screen's dialog, shows the saved toast and opens HomeActivity.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public final class SplitVideoExportCallback implements RxUtil.Callback {
    public final VideoSplitCallback parent;
    public final String path;

    public SplitVideoExportCallback(VideoSplitCallback videoSplitCallback, String str) {
        parent = videoSplitCallback;
        path = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileP2pUtil.copyPrivateVideoToPublic(parent.activity.mContext, path);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        // Dismissing here ends the progress dialog that VideoSplitCallback.onProgress kept
        // updating.
        parent.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_hint_3);
        parent.activity.startActivity(HomeActivity.class);
    }
}
