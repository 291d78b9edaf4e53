/*
 * Moves recycle-bin items into public media storage on a background thread, copying each as an
 * image or a video depending on its file type. A private file is deleted once its copy returns a
 * Uri. When the work emits, accept posts a DelayedTask for this callback half a second later.
 */
package app.ast.activity;

import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyToPublicCallback implements RxUtil.Callback
{
    public final RecycleBinActivity recycleBinActivity;
    /**
     * Raw list; doBackground casts every element to MyAlbumItemBean, so any other element type
     * throws ClassCastException.
     */
    public final ArrayList files;

    public CopyToPublicCallback(RecycleBinActivity recycleBinActivity, ArrayList arrayList) {
        this.recycleBinActivity = recycleBinActivity;
        this.files = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 27), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        for (Object obj : this.files) {
            MyAlbumItemBean albumMediaTempBean = (MyAlbumItemBean) obj;
            Uri copy;
            if (com.blankj.utilcode.util.ImageUtils.isImage(albumMediaTempBean.getPath())) {
                copy = FileP2pUtil.copyPrivateImgToPublic(recycleBinActivity.mContext, albumMediaTempBean.getPath());
            } else {
                copy = FileP2pUtil.copyPrivateVideoToPublic(recycleBinActivity.mContext, albumMediaTempBean.getPath());
            }
            // The private file is deleted only once its public copy exists.
            if (copy != null) {
                FileUtils.delete(albumMediaTempBean.getPath());
            }
        }
        // Emits once after the loop, so accept runs a single time for any number of files,
        // including an empty list.
        emitter.onNext("");
    }
}
