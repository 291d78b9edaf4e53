/*
 * Loads media for the add-album screen on a background thread, then shows it in the grid or shows
 * the empty view. doBackground calls MediaLoader.loadMedia with argument 3, converts any result to
 * album beans and emits the list. accept receives that list and either fills the adapter or swaps
 * the grid for emptyView.
 */
package app.ast.activity;

import android.view.View;

import media.MediaLoader;
import media.MediaConverter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AddAlbumLoadCallback implements RxUtil.Callback {
    public final AddAlbumActivity activity;

    public AddAlbumLoadCallback(AddAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        // For an empty list only visibility changes; the adapter keeps whatever list it held
        // before.
        List list = (List) obj;
        int size = list.size();
        AddAlbumActivity addAlbumActivity = this.activity;
        if (size > 0) {
            AddAlbumActivity.getAlbumAdapter(addAlbumActivity).setList(list);
            addAlbumActivity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            addAlbumActivity.mDataBinding.emptyView.setVisibility(View.GONE);
            return;
        }
        addAlbumActivity.mDataBinding.rvAlbum.setVisibility(View.GONE);
        addAlbumActivity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        ArrayList mediaList = MediaLoader.loadMedia(this.activity.mContext, 3);
        if (mediaList.size() > 0) {
            arrayList.addAll(MediaConverter.toAlbumBeans(mediaList));
        }
        // An empty list is still emitted, so accept gets a value and can show the empty view when
        // no media is found.
        observableEmitter.onNext(arrayList);
    }
}
