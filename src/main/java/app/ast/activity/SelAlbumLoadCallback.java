/*
 * Loads pictures or videos for the album picker on a background thread, then shows them in the
 * grid or shows the empty view when none are found. doBackground reads the static
 * SelAlbumActivity.isVideo flag at run time to choose what to load, converts the result to album
 * beans and emits the list. accept then fills the adapter or swaps the views.
 */
package app.ast.activity;

import android.view.View;

import media.MediaLoader;
import media.MediaConverter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class SelAlbumLoadCallback implements RxUtil.Callback {
    public final SelAlbumActivity activity;

    public SelAlbumLoadCallback(SelAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        // For an empty list, the adapter keeps its previous list and only visibility changes.
        List list = (List) obj;
        int size = list.size();
        SelAlbumActivity selAlbumActivity = this.activity;
        if (size > 0) {
            SelAlbumActivity.getAlbumAdapter(selAlbumActivity).setList(list);
            selAlbumActivity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            selAlbumActivity.mDataBinding.emptyView.setVisibility(View.GONE);
            return;
        }
        selAlbumActivity.mDataBinding.rvAlbum.setVisibility(View.GONE);
        selAlbumActivity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        // 2 loads videos, 1 loads pictures
        ArrayList mediaList = MediaLoader.loadMedia(this.activity.mContext, SelAlbumActivity.isVideo ? 2 : 1);
        if (mediaList.size() > 0) {
            arrayList.addAll(MediaConverter.toAlbumBeans(mediaList));
        }
        // An empty list is still emitted, so accept receives a value even when no media exists.
        observableEmitter.onNext(arrayList);
    }
}
