/*
 * In the background, copies each selected video into the privacy folder named by folderName, then
 * emits an empty string. accept posts DelayedTask code 6 after 500 ms. The destination is rebuilt
 * inside the loop, so every item reads the clock again.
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
 * Moves selected videos into myPrivacy/folderName as Tmp_<ms>_<position> plus extension; the
 * sources are not removed.
 */
public final class VideoPrivacyMoveTask implements RxUtil.Callback {
    public final HomeVideoActivity activity;
    public final ArrayList items;
    public final String folderName;

    public VideoPrivacyMoveTask(HomeVideoActivity videoActivity, ArrayList list, String str) {
        activity = videoActivity;
        items = list;
        folderName = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            String extension = FileUtils.getFileExtension(item.getPath());
            // For folder A and a video c.mp4 at position 0, the path is the external-first files
            // path plus /myPrivacy/A/Tmp_<ms>_0.mp4.
            StringBuilder b = LogMessageBuilder.concat(PathUtils.getFilesPathExternalFirst() + "/myPrivacy/" + folderName, "/Tmp_");
            // The item's position keeps copies made in the same millisecond apart.
            b.append(System.currentTimeMillis()).append("_").append(items.indexOf(item));
            b.append(".");
            b.append(extension);
            // The boolean from copy is ignored, so later items are still tried after a failed
            // copy.
            FileUtils.copy(item.getPath(), b.toString());
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object result) {
        new Handler().postDelayed(new DelayedTask(this, 6), 500L);
    }
}
