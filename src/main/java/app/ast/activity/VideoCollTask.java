/*
 * Adds the selected videos to the collection by copying each file into /myColl under a generated
 * path with the source extension. The originals stay where they are. After all copies it emits an
 * empty string, and accept posts DelayedTask code 5 after 500 ms.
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

public final class VideoCollTask implements RxUtil.Callback {
    public final HomeVideoActivity activity;
    public final ArrayList items;

    public VideoCollTask(HomeVideoActivity videoActivity, ArrayList list) {
        activity = videoActivity;
        items = list;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            // Builds the extension with its dot, so clip.mp4 gives ".mp4".
            StringBuilder b = new StringBuilder(".");
            b.append(FileUtils.getFileExtension(item.getPath()));
            String generateFilePath = FileUtil.generateFilePath("/myColl", b.toString());
            FileUtils.copy(item.getPath(), generateFilePath);
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object it) {
        new Handler().postDelayed(new DelayedTask(this, 5), 500L);
    }
}
