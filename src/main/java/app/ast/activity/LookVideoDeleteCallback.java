package app.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Moves the viewed video into "/myRecycle" by copying it first and then deleting the original.
 */
public final class LookVideoDeleteCallback implements RxUtil.Callback<String> {
    public final LookVideoPermissionCallback task;

    public LookVideoDeleteCallback(LookVideoPermissionCallback callback) {
        this.task = callback;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        new Handler().postDelayed(new DelayedTask(this, 12), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> emitter) {
        // The extension comes from the static itemBean, so it must describe the same file as
        // sourcePath.
        String generateFilePath = FileUtil.generateFilePath("/myRecycle", "." + FileUtils.getFileExtension(LookVideoActivity.itemBean.getPath()));
        LookVideoPermissionCallback callback = this.task;
        // The copy must finish before the delete so that the recycle copy exists; without a copy
        // the original stays.
        if (!FileUtils.copy(callback.sourcePath, generateFilePath)) {
            emitter.onNext("");
            return;
        }
        // An empty uri means a direct file delete; otherwise the uri is parsed and its entry is
        // deleted through the resolver.
        if (TextUtils.isEmpty(callback.uri)) {
            FileUtils.delete(callback.sourcePath);
        } else {
            callback.activity.mContext.getContentResolver().delete(Uri.parse(callback.uri), null, null);
        }
        emitter.onNext("");
    }
}
