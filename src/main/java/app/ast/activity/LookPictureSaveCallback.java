/*
 * Copies a picture into the collection folder under a generated name that keeps the source
 * extension. Once the copy is done it emits one empty string. accept then posts DelayedTask with
 * code 8 to run 500 ms later.
 */
package app.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class LookPictureSaveCallback implements RxUtil.Callback<String> {
    public final LookPictureActivity activity;
    public final String path;

    public LookPictureSaveCallback(LookPictureActivity lookPictureActivity, String path) {
        this.activity = lookPictureActivity;
        this.path = path;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        // new Handler() is bound to the calling thread's looper, so the delayed task runs on that
        // thread.
        new Handler().postDelayed(new DelayedTask(this, 8), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> emitter) {
        String str = this.path;
        String extension = FileUtils.getFileExtension(str);
        // The copy's boolean result is ignored, so a failed copy still emits and the delayed task
        // still runs.
        FileUtils.copy(str, FileUtil.generateFilePath("/myColl", "." + extension));
        emitter.onNext("");
    }
}
