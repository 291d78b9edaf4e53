package task;

import android.os.Handler;

import app.task.TaskRunner;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.fragment.AlbumFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Renames the album folder chosen on the album tab in the background; 500 ms later TaskRunner 12
 * closes the progress dialog and reloads the tab.
 */
public final class RenameAlbumCallback implements RxUtil.Callback {
    public final AlbumFragment fragment;
    public final String albumName;

    public RenameAlbumCallback(AlbumFragment fragment, String albumName) {
        this.fragment = fragment;
        this.albumName = albumName;
    }

    @Override
    public final void accept(Object obj) {
        // The no-argument Handler binds to the calling thread's looper, so accept must run on a
        // thread that has one.
        new Handler().postDelayed(new TaskRunner(this, 12), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // albumName is only the new name, not a path; FileUtils.rename keeps the folder in its
        // parent.
        FileUtils.rename(AlbumFragment.getSelectedFile(this.fragment), this.albumName);
        // The value is ignored by accept; emitting it only signals that the rename finished.
        observableEmitter.onNext("");
    }
}
