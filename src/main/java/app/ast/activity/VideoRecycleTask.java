/*
 * Recycles the selected videos held by HomeVideoPermissionCallback. Each file is copied into
 * /myRecycle under a generated path with the same extension. The video is then removed through the
 * content resolver, using the item's label parsed as a Uri. When every item is processed it emits
 * an empty string, and accept schedules DelayedTask code 7 after 500 ms.
 */
package app.ast.activity;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoRecycleTask implements RxUtil.Callback {
    public final HomeVideoPermissionCallback parent;

    public VideoRecycleTask(HomeVideoPermissionCallback videoPermissionCallback) {
        parent = videoPermissionCallback;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = parent.list;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            StringBuilder b = new StringBuilder(".");
            b.append(FileUtils.getFileExtension(item.getPath()));
            String generateFilePath = FileUtil.generateFilePath("/myRecycle", b.toString());
            // The copy comes before the delete, so a recycled file exists before the original is
            // gone; without a copy the original stays.
            if (!FileUtils.copy(item.getPath(), generateFilePath)) {
                continue;
            }
            // The delete goes by the label's Uri rather than the file path, so the label has to be
            // a content Uri the resolver accepts.
            Uri uri = Uri.parse(item.label);
            ContentResolver contentResolver = parent.activity.mContext.getContentResolver();
            contentResolver.delete(uri, null, null);
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object it) {
        new Handler().postDelayed(new DelayedTask(this, 7), 500L);
    }
}
