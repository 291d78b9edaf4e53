/*
 * doBackground copies every selected item into the privacy folder named by folderName and then
 * emits an empty string. accept waits 500 ms before handing this task to DelayedTask with code 3.
 * The destination is rebuilt for each item, so each copy reads the clock again.
 */
package app.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.bean.MyAlbumItemBean;

import text.LogMessageBuilder;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

/**
 * Moves selected pictures into myPrivacy/folderName using the Tmp_<ms>_<position> naming; the
 * source files are copied, not removed.
 */
public final class PicturePrivacyMoveTask implements RxUtil.Callback {
    public final HomePictureActivity activity;
    public final ArrayList items;
    public final String folderName;

    public PicturePrivacyMoveTask(HomePictureActivity pictureActivity, ArrayList list, String folder) {
        activity = pictureActivity;
        items = list;
        folderName = folder;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            String extension = FileUtils.getFileExtension(item.getPath());
            // The builder starts from the privacy folder path and "/Tmp_". For folder Trip, a
            // second item b.jpg becomes .../myPrivacy/Trip/Tmp_<ms>_1.jpg.
            StringBuilder b = LogMessageBuilder.concat(PathUtils.getFilesPathExternalFirst() + "/myPrivacy/" + folderName, "/Tmp_");
            // The item's position keeps copies made in the same millisecond apart.
            b.append(System.currentTimeMillis()).append("_").append(items.indexOf(item));
            b.append(".");
            b.append(extension);
            // The copy result is not checked, and the loop moves on to the next item either way.
            FileUtils.copy(item.getPath(), b.toString());
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object result) {
        new Handler().postDelayed(new DelayedTask(this, 3), 500L);
    }
}
