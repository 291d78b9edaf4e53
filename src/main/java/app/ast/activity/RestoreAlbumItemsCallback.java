/*
 * Copies each given path into the album folder held in MyAlbumActivity's static fileName, on a
 * background task. That field must name the target folder before this task runs. After one
 * completion emission it posts DelayedTask type 16, 500 ms later.
 */
package app.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class RestoreAlbumItemsCallback implements RxUtil.Callback<String> {
    public final List paths;
    public final MyAlbumActivity activity;

    public RestoreAlbumItemsCallback(MyAlbumActivity activity, List paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        for (Object path : paths) {
            String tmpName = "." + com.blankj.utilcode.util.FileUtils.getFileExtension((String) path);
            // Example: fileName /x/Trip and a second path b.mp4 give /x/Trip/Tmp_<ms>_1.mp4. The
            // index keeps names made in the same millisecond apart.
            String tmpPath = MyAlbumActivity.fileName + "/Tmp_" + System.currentTimeMillis() + "_" + paths.indexOf(path) + tmpName;
            com.blankj.utilcode.util.FileUtils.copy((String) path, tmpPath);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(String path) {
        new Handler().postDelayed(new DelayedTask(this, 16), 500);
    }
}
