package task;

import android.os.Handler;

import app.task.TaskRunner;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.fragment.AlbumFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the album folder chosen on the album tab in the background; 500 ms later TaskRunner 11
 * closes the progress dialog and reloads the tab.
 */
public final class DeleteAlbumCallback implements RxUtil.Callback {
    public final AlbumFragment fragment;

    public DeleteAlbumCallback(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // The no-argument Handler binds to the calling thread's looper, so accept must run on a
        // thread that has one.
        new Handler().postDelayed(new TaskRunner(this, 11), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileUtils.delete(AlbumFragment.getSelectedFile(this.fragment));
        // The value is ignored by accept; emitting it only signals that the delete finished.
        observableEmitter.onNext("");
    }
}
