/*
 * Runs on a background task through RxUtil and copies each picked item into the given private
 * album. After its single completion emission it posts DelayedTask type 14, 500 ms later. The
 * target folder is rebuilt for each item from the external-first files path, /myPrivacy and
 * folderName.
 */
package app.ast.activity;

import android.os.Handler;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

/**
 * Copies items into the named private album, giving each a "Tmp_<ms>_<position>" name.
 */
public final class ImportPrivacyItemsCallback implements RxUtil.Callback<String> {
    public final ArrayList items;
    public final MyAlbumActivity activity;
    public final String folderName;

    public ImportPrivacyItemsCallback(MyAlbumActivity activity, ArrayList items, String folderName) {
        this.activity = activity;
        this.items = items;
        this.folderName = folderName;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        for (Object object : items) {
            MyAlbumItemBean itemBean = (MyAlbumItemBean) object;
            String tmpName = "." + com.blankj.utilcode.util.FileUtils.getFileExtension(itemBean.getPath());
            // Example: folderName Trip and a third item a.png give
            // .../myPrivacy/Trip/Tmp_<ms>_2.png. indexOf returns the first match, so a bean that
            // appears twice gets the earlier position.
            String albumPath = com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myPrivacy/" + folderName;
            // The item's position keeps copies made in the same millisecond apart.
            String tmpPath = albumPath + "/Tmp_" + System.currentTimeMillis() + "_" + items.indexOf(object) + tmpName;
            // The boolean result of copy is not checked, so a failed item does not stop the rest.
            com.blankj.utilcode.util.FileUtils.copy(itemBean.getPath(), tmpPath);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(String path) {
        // The delayed task is posted on the looper of the thread that runs accept.
        new Handler().postDelayed(new DelayedTask(this, 14), 500);
    }
}
