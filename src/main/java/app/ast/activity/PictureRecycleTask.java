/*
 * Recycles the selected pictures in the background. For each item held by the permission callback,
 * it copies the file into /myRecycle under a generated name with the same extension. Only when
 * that copy succeeds does it delete the picture through the content resolver, using the item's
 * label as its Uri. It then emits an empty string, and accept schedules DelayedTask code 4 after
 * 500 ms.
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

public final class PictureRecycleTask implements RxUtil.Callback {
    public final PictureRecyclePermissionCallback parent;

    public PictureRecycleTask(PictureRecyclePermissionCallback pictureRecyclePermissionCallback) {
        parent = pictureRecyclePermissionCallback;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = parent.items;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            StringBuilder b = new StringBuilder(".");
            b.append(FileUtils.getFileExtension(item.getPath()));
            String generateFilePath = FileUtil.generateFilePath("/myRecycle", b.toString());
            if (!FileUtils.copy(item.getPath(), generateFilePath)) {
                continue;
            }
            // The label, not the file path, identifies the media store row to delete, so it has to
            // hold a parseable content Uri.
            Uri uri = Uri.parse(item.label);
            ContentResolver contentResolver = parent.activity.mContext.getContentResolver();
            // The media store delete runs only after the copy is made, which keeps a recycled copy
            // before the original is gone.
            contentResolver.delete(uri, null, null);
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object it) {
        new Handler().postDelayed(new DelayedTask(this, 4), 500L);
    }
}
