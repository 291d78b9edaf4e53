/*
 * Finishes the cut-video flow. doBackground copies the cut output at path from private to public
 * storage using the cut screen's context. accept then closes the progress dialog, shows the saved
 * toast and opens HomeActivity.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public final class PrivateVideoExportCallback implements RxUtil.Callback {
    public final VideoCutCallback parent;
    public final String path;
    public PrivateVideoExportCallback(VideoCutCallback videoCutCallback, String str) {
        parent = videoCutCallback;
        path = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // path is the output string passed to VideoCutCallback.onSuccess.
        FileP2pUtil.copyPrivateVideoToPublic(parent.activity.mContext, path);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        parent.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_hint_3);
        parent.activity.startActivity(HomeActivity.class);
    }
}
