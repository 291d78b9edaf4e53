/*
 * Deletes every path in the given list of MyAlbumItemBean objects inside doBackground, then emits
 * an empty string. accept schedules DelayedTask code 28 with this callback 500 ms later on a new
 * Handler.
 */
package app.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

public final class DeleteAlbumItemsCallback implements RxUtil.Callback {
    public final RecycleBinActivity activity;
    public final ArrayList albumItems;

    public DeleteAlbumItemsCallback(RecycleBinActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.albumItems = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 28), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = this.albumItems;

        // Each element is cast to MyAlbumItemBean, so any other element type throws. An empty list
        // deletes nothing but still emits, so the follow-up task still runs.
        for (Object next : arrayList) {
            FileUtils.delete(((MyAlbumItemBean) next).getPath());
        }
        observableEmitter.onNext("");
    }
}
