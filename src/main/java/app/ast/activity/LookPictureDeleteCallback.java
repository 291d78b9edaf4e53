package app.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Moves the viewed picture into "/myRecycle": first copies it, then removes the original.
 */
public final class LookPictureDeleteCallback implements RxUtil.Callback<String> {
    public final LookPictureDeleteGrantCallback task;

    public LookPictureDeleteCallback(LookPictureDeleteGrantCallback callback) {
        this.task = callback;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        new Handler().postDelayed(new DelayedTask(this, 9), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> emitter) {
        // The extension comes from the static itemBean, not from the task's path, so the two must
        // refer to the same file.
        String generateFilePath = FileUtil.generateFilePath("/myRecycle", "." + FileUtils.getFileExtension(LookPictureActivity.itemBean.getPath()));
        LookPictureDeleteGrantCallback callback = this.task;
        // The copy happens before the delete, so the original is not removed before a recycle copy
        // exists; without a copy it stays.
        if (!FileUtils.copy(callback.path, generateFilePath)) {
            emitter.onNext("");
            return;
        }
        // An empty or null uri means a plain file delete; otherwise the entry (media store, or
        // the app's FileProvider for its own files) is deleted through the content resolver.
        if (TextUtils.isEmpty(callback.uri)) {
            FileUtils.delete(callback.path);
        } else {
            callback.activity.mContext.getContentResolver().delete(Uri.parse(callback.uri), null, null);
        }
        emitter.onNext("");
    }
}
