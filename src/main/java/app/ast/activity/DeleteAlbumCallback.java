/*
 * Deletes the album file chosen in SearchAlbumActivity inside doBackground and emits an empty
 * string to signal completion. accept then waits 500 ms and posts DelayedTaskRunnable type 0,
 * which dismisses the dialog, reloads the albums and reruns the search.
 */
package app.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteAlbumCallback implements RxUtil.Callback {
    public final SearchAlbumActivity activity;

    public DeleteAlbumCallback(SearchAlbumActivity searchAlbumActivity) {
        this.activity = searchAlbumActivity;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTaskRunnable(this, 0), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The selected file is read at the moment of deletion, not when this callback is built.
        FileUtils.delete(SearchAlbumActivity.getSelFile(this.activity));
        observableEmitter.onNext("");
    }

}
