package callback;

import android.net.Uri;
import android.os.Handler;

import app.task.TaskRunner;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.MyAlbumItemBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * The home tab's delete: copies each selected item into myRecycle, then deletes it through its
 * content Uri (label); 500 ms later TaskRunner case 15 ends the job.
 */
public final class HomeDeleteCallback implements RxUtil.Callback<String> {
    public final HomeRecycleCallback inner;

    public HomeDeleteCallback(HomeRecycleCallback inner) {
        this.inner = inner;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        for (MyAlbumItemBean item : inner.items) {
            String path = item.getPath();
            // An item is deleted only after its copy into myRecycle succeeds. When the copy fails,
            // the original stays in place.
            if (!FileUtils.copy(path, FileUtil.generateFilePath("/myRecycle", "." + FileUtils.getFileExtension(path)))) {
                continue;
            }
            // The delete goes through the content Uri string held in label, not through the file
            // path.
            inner.fragment.mContext.getContentResolver().delete(Uri.parse(item.label), null, null);
        }
        // The value carries nothing; it only signals that the loop has finished.
        emitter.onNext("");
    }

    @Override
    public void accept(String s) {
        new Handler().postDelayed(new TaskRunner(this, 15), 500L);
    }
}
