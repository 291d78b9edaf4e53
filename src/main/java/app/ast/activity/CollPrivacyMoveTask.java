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
 * Moves selected collection items into a named folder under myPrivacy, naming each copy Tmp_ plus
 * the current time in milliseconds, "_", the item's position, plus the original extension.
 */
public final class CollPrivacyMoveTask implements RxUtil.Callback {
    public final HomeCollActivity activity;
    public final ArrayList items;
    public final String folderName;

    public CollPrivacyMoveTask(HomeCollActivity collActivity, ArrayList list, String str) {
        activity = collActivity;
        items = list;
        folderName = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            MyAlbumItemBean item = (MyAlbumItemBean) it.next();
            // The extension of the source file is kept so the copy stays readable by type.
            String extension = FileUtils.getFileExtension(item.getPath());
            StringBuilder b = LogMessageBuilder.concat(PathUtils.getFilesPathExternalFirst() + "/myPrivacy/" + folderName, "/Tmp_");
            // The item's position keeps copies made in the same millisecond apart.
            b.append(System.currentTimeMillis()).append("_").append(items.indexOf(item));
            b.append(".");
            b.append(extension);
            FileUtils.copy(item.getPath(), b.toString());
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object it) {
        // Follow-up work runs half a second later on the thread that owns this Handler; mode 0
        // selects the collection privacy branch.
        new Handler().postDelayed(new DelayedTask(this, 0), 500L);
    }
}
