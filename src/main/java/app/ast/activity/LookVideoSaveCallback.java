/*
 * Copies a video into the collection folder under a generated name that keeps the source
 * extension. Once the copy is done it emits one empty string. accept then posts DelayedTask with
 * code 11 to run 500 ms later.
 */
package app.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class LookVideoSaveCallback implements RxUtil.Callback<String> {
    public final LookVideoActivity activity;
    public final String path;

    public LookVideoSaveCallback(LookVideoActivity lookVideoActivity, String path) {
        this.activity = lookVideoActivity;
        this.path = path;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        // new Handler() is bound to the calling thread's looper, so the delayed task runs on that
        // thread.
        new Handler().postDelayed(new DelayedTask(this, 11), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> emitter) {
        String str = this.path;
        String extension = FileUtils.getFileExtension(str);
        // The copy result is not checked, so the emission and the delayed task happen whether or
        // not the copy worked.
        FileUtils.copy(str, FileUtil.generateFilePath("/myColl", "." + extension));
        emitter.onNext("");
    }
}
