package callback;

import android.os.Handler;

import app.task.TaskRunner;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumItemBean;
import flc.ast.fragment.HomeFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * The home tab's collect: copies the selected items into myColl; 500 ms later TaskRunner ends the
 * job with case 13 when a copy failed, 14 when all were copied.
 */
public final class HomeCollectCallback implements RxUtil.Callback<Boolean> {
    public final HomeFragment fragment;
    public final ArrayList<MyAlbumItemBean> items;

    public HomeCollectCallback(HomeFragment fragment, ArrayList<MyAlbumItemBean> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        boolean copied = true;
        for (MyAlbumItemBean item : items) {
            String path = item.getPath();
            // Because &= does not short-circuit, the remaining items are still copied after a
            // failure. copied ends false if any copy failed.
            copied &= FileUtils.copy(path, FileUtil.generateFilePath("/myColl", "." + FileUtils.getFileExtension(path)));
        }
        // An empty selection emits true.
        emitter.onNext(copied);
    }

    @Override
    public void accept(Boolean copied) {
        // new Handler() binds to the calling thread's looper, so accept has to run on a thread
        // that has one.
        new Handler().postDelayed(new TaskRunner(this, copied ? 14 : 13), 500L);
    }
}
