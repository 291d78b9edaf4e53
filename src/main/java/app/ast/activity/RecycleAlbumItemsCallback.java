/*
 * Moves each chosen album item into the /myRecycle folder on a background task. The copy keeps the
 * source extension, and FileUtil.generateFilePath picks the rest of the target path. A source is
 * deleted only after its copy succeeds, so a failed copy leaves the original where it was. After
 * the loop, one empty emission leads accept to post DelayedTask type 15, 500 ms later.
 */
package app.ast.activity;

import android.os.Handler;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class RecycleAlbumItemsCallback implements RxUtil.Callback<String> {
    public final ArrayList items;
    public final MyAlbumActivity activity;

    public RecycleAlbumItemsCallback(MyAlbumActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        for (Object object : items) {
            MyAlbumItemBean itemBean = (MyAlbumItemBean) object;
            String myRecycle = "/myRecycle";
            String tmpName = "." + com.blankj.utilcode.util.FileUtils.getFileExtension(itemBean.getPath());
            String tmpPath = FileUtil.generateFilePath(myRecycle, tmpName);
            // Copy into the recycle folder, then remove the original once the copy is made
            if (com.blankj.utilcode.util.FileUtils.copy(itemBean.getPath(), tmpPath)) {
                // The delete result is not checked; if the delete fails, the item stays in both
                // places.
                com.blankj.utilcode.util.FileUtils.delete(itemBean.getPath());
            }
        }
        emitter.onNext("");
    }

    @Override
    public void accept(String path) {
        // new Handler() binds to the looper of the thread calling accept.
        new Handler().postDelayed(new DelayedTask(this, 15), 500);
    }
}
