/*
 * Serves as both the permission callback and the Rx job for the home list. doBackground builds the
 * list and emits it once, and accept takes that list and puts it on screen.
 */
package callback;

import android.view.View;

import flc.ast.bean.MyAlbumBean;
import flc.ast.fragment.HomeFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaConverter;
import media.MediaLoader;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The home tab's list: once the read permission is granted, loads the device's pictures and videos
 * (type 3) grouped by day, and shows them or the no-data text.
 */
public final class HomeLoadCallback extends StkPermissionHelper.ACallback implements RxUtil.Callback<List<MyAlbumBean>> {
    public final HomeFragment fragment;

    public HomeLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        // Delegates to the fragment's static reload rather than loading here.
        HomeFragment.reloadData(fragment);
    }

    @Override
    public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
        List<MyAlbumBean> list = new ArrayList<>();
        ArrayList<MediaLoader.Media> media = MediaLoader.loadMedia(fragment.mContext, 3);
        // Conversion is skipped when there is no media, so an empty list, never null, is emitted.
        if (media.size() > 0) {
            list.addAll(MediaConverter.toAlbumBeans(media));
        }
        emitter.onNext(list);
    }

    @Override
    public void accept(List<MyAlbumBean> list) {
        HomeFragment.getHomeAdapter(fragment).setList(list);
        // Both visibilities come from the same size test, so exactly one of rvHome and the no-data
        // text shows. An empty list hides rvHome.
        fragment.mDataBinding.rvHome.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        fragment.mDataBinding.tvNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
