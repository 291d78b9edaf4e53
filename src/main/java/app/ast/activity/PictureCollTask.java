/*
 * Adds the selected pictures to the collection by copying each file into /myColl under a generated
 * path that keeps the source extension. The sources stay in place. Once the loop ends it emits an
 * empty string, and accept posts DelayedTask code 2 after 500 ms.
 */
package app.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class PictureCollTask implements RxUtil.Callback {
    public final HomePictureActivity activity;
    public final ArrayList items;

    public PictureCollTask(HomePictureActivity pictureActivity, ArrayList list) {
        activity = pictureActivity;
        items = list;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            // A picture named a.png yields ".png", which the generated name reuses.
            String str = "." + FileUtils.getFileExtension(item.getPath());
            String generateFilePath = FileUtil.generateFilePath("/myColl", str);
            FileUtils.copy(item.getPath(), generateFilePath);
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object it) {
        new Handler().postDelayed(new DelayedTask(this, 2), 500L);
    }
}
