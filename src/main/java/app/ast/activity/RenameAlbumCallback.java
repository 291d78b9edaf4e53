/*
 * Renames the file selected in SearchAlbumActivity to the given name inside doBackground, then
 * emits an empty string. accept schedules DelayedTask code 29 with this callback 500 ms later on a
 * new Handler.
 */
package app.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RenameAlbumCallback implements RxUtil.Callback {
    public final SearchAlbumActivity activity;
    public final String albumName;

    public RenameAlbumCallback(SearchAlbumActivity searchAlbumActivity, String str) {
        this.activity = searchAlbumActivity;
        this.albumName = str;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 29), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The selected file is fetched at rename time, and albumName is passed through to
        // FileUtils.rename unchanged.
        FileUtils.rename(SearchAlbumActivity.getSelFile(this.activity), this.albumName);
        observableEmitter.onNext("");
    }
}
