/*
 * Loads video media and shows it in the home video activity's album list. doBackground loads media
 * of kind 2, converts it to album beans and emits one list. accept then takes that list, gives it
 * to the home adapter and switches between the list and the empty view.
 */
package app.ast.activity;

import android.view.View;

import media.MediaConverter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class HomeVideoLoadCallback implements RxUtil.Callback<List> {
    public final HomeVideoActivity activity;

    public HomeVideoLoadCallback(HomeVideoActivity homeVideoActivity) {
        this.activity = homeVideoActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(List list) {
        HomeVideoActivity.getHomeAdapter(this.activity).setList(list);
        // Exactly one of the list and the empty view is shown.
        if (list.size() > 0) {
            this.activity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.emptyView.setVisibility(View.GONE);
            return;
        }
        this.activity.mDataBinding.rvAlbum.setVisibility(View.GONE);
        this.activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<List> emitter) {
        ArrayList result = new ArrayList();
        // The kind 2 goes to the loader as it stands. If nothing is loaded, the emitted list stays
        // empty and accept shows the empty view.
        ArrayList mediaList = MediaLoader.loadMedia(this.activity.mContext, 2);
        if (mediaList.size() > 0) {
            result.addAll(MediaConverter.toAlbumBeans(mediaList));
        }
        // One emission per run, and it comes even when nothing was found, so accept always gets a
        // list.
        emitter.onNext(result);
    }
}
