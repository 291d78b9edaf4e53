/*
 * Moves the selected collection items to the recycle folder. For each item it builds a destination
 * in /myRecycle with the same extension, copies the file there, and deletes the original only when
 * the copy reports success. After the loop it emits an empty string, and accept schedules a
 * DelayedTask with code 1 half a second later.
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

public final class CollRecycleTask implements RxUtil.Callback {
    public final HomeCollActivity activity;
    public final ArrayList items;

    public CollRecycleTask(HomeCollActivity collActivity, ArrayList list) {
        activity = collActivity;
        items = list;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            StringBuilder b = new StringBuilder(".");
            b.append(FileUtils.getFileExtension(item.getPath()));
            // The extension is passed with its leading dot, so photo.jpg gives ".jpg" for the
            // generated name.
            String generateFilePath = FileUtil.generateFilePath("/myRecycle", b.toString());
            // The copy has to come before the delete; the original goes only once the copy is made.
            if (FileUtils.copy(item.getPath(), generateFilePath)) {
                FileUtils.delete(item.getPath());
            }
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object it) {
        new Handler().postDelayed(new DelayedTask(this, 1), 500L);
    }
}
