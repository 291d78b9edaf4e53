/*
 * Fills the picture screen. doBackground asks MediaLoader for media of kind 1 through the screen's
 * context, converts any results into album beans and emits the list. accept passes the list to the
 * screen's adapter and shows either the album list or the empty hint.
 */
package app.ast.activity;

import android.view.View;

import media.MediaLoader;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaConverter;

import stark.common.basic.utils.RxUtil;

public final class PictureLoadCallback implements RxUtil.Callback {
    public final HomePictureActivity activity;

    public PictureLoadCallback(HomePictureActivity pictureActivity) {
        activity = pictureActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        ArrayList mediaList = MediaLoader.loadMedia(activity.mContext, 1);
        // With no media the conversion is skipped and an empty list is emitted, which accept turns
        // into the empty hint.
        if (mediaList.size() > 0) {
            arrayList.addAll(MediaConverter.toAlbumBeans(mediaList));
        }
        observableEmitter.onNext(arrayList);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        HomePictureActivity.getHomeAdapter(activity).setList(list);
        // Show the list when there are items, otherwise the empty hint
        if (list.size() > 0) {
            activity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            return;
        }
        activity.mDataBinding.rvAlbum.setVisibility(View.GONE);
        activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
    }
}
