/*
 * Loads the album list off the main thread and then fills MyAlbumActivity's screen with it.
 * doBackground lists the files in MyAlbumActivity.fileName, converts them with
 * MediaConverter.toAlbumBeans and emits the result, which is an empty list when the folder holds
 * no files. accept casts its argument back to that list, gives it to the album adapter, and then
 * shows either the cover image with image and non-image counts or the empty layout.
 */
package app.ast.activity;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaConverter;
import stark.common.basic.utils.RxUtil;

public final class AlbumLoadCallback implements RxUtil.Callback {
    public final MyAlbumActivity activity;

    public AlbumLoadCallback(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // Unchecked cast: it relies on doBackground emitting a List<MyAlbumBean>.
        List<MyAlbumBean> myAlbumBean = (List<MyAlbumBean>) o;
        MyAlbumActivity activity = this.activity;

        MyAlbumActivity.getAlbumAdapter(activity).setList(myAlbumBean);
        if (myAlbumBean.size() > 0) {
            // The cover shows the path of the first item in the first album.
            Glide.with((Context) activity.mContext).load(myAlbumBean.get(0).items.get(0).getPath()).into(activity.mDataBinding.ivCover);

            int okNum = 0;
            int noNum = 0;
            // Counts every item in all albums: paths that ImageUtils recognises as images go to
            // okNum and the rest go to noNum. For example, albums holding 3 images and 2 other
            // files in total show "3" and "2".
            for (MyAlbumBean albumBean : myAlbumBean) {
                for (MyAlbumItemBean myAlbumItemBean : albumBean.items) {
                    if (com.blankj.utilcode.util.ImageUtils.isImage(myAlbumItemBean.getPath())) {
                        okNum++;
                        continue;
                    }
                    noNum++;
                }
            }

            activity.mDataBinding.tvOkNum.setText(okNum + "");
            activity.mDataBinding.tvNoNum.setText(noNum + "");

            activity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            activity.mDataBinding.layoutEmpty.setVisibility(View.GONE);
            activity.mDataBinding.ivCover.setVisibility(View.VISIBLE);
        } else {
            // When the list is empty, the list and cover are hidden, the empty layout is shown,
            // and both counts are reset to "0" so earlier values don't remain on screen.
            activity.mDataBinding.rvAlbum.setVisibility(View.GONE);
            activity.mDataBinding.layoutEmpty.setVisibility(View.VISIBLE);

            activity.mDataBinding.tvOkNum.setText("0");
            activity.mDataBinding.tvNoNum.setText("0");

            activity.mDataBinding.ivCover.setVisibility(View.GONE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        List<MyAlbumBean> myAlbumBeans = new ArrayList<>();
        ArrayList<File> files = com.blankj.utilcode.util.FileUtils.listFilesInDir(MyAlbumActivity.fileName);
        // Conversion runs only when the folder has files. Otherwise the empty list is emitted.
        if (files.size() > 0) {
            myAlbumBeans.addAll(MediaConverter.toAlbumBeans(files));
        }
        emitter.onNext(myAlbumBeans);
    }
}
