/*
 * Copies each chosen album item into the /myColl folder on a background task. It then posts
 * DelayedTask type 13 half a second after its single completion emission. The items list is raw,
 * and every element is cast to MyAlbumItemBean, so an element of any other type throws
 * ClassCastException in doBackground.
 */
package app.ast.activity;

import android.os.Handler;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CollectAlbumItemsCallback implements RxUtil.Callback<String> {
    public final ArrayList items;
    public final MyAlbumActivity activity;

    public CollectAlbumItemsCallback(MyAlbumActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        for (Object object : items) {
            MyAlbumItemBean itemBean = (MyAlbumItemBean) object;
            String myColl = "/myColl";
            // Only the source extension is kept, so a .jpg source gives a .jpg copy.
            // FileUtil.generateFilePath builds the rest of the target path under /myColl.
            String tmpName = "." + com.blankj.utilcode.util.FileUtils.getFileExtension(itemBean.getPath());
            String tmpPath = FileUtil.generateFilePath(myColl, tmpName);
            com.blankj.utilcode.util.FileUtils.copy(itemBean.getPath(), tmpPath);
        }
        // One empty emission after the loop marks that every copy was attempted. The result of
        // each copy is not checked.
        emitter.onNext("");
    }

    @Override
    public void accept(String path) {
        // new Handler() binds to the looper of the thread that calls accept. The task runs 500 ms
        // later.
        new Handler().postDelayed(new DelayedTask(this, 13), 500);
    }
}
