/*
 * Lists the files in the myRecycle folder under the external-first files path, turns them into
 * album beans, and emits that list from doBackground. accept gives the list to the recycle-bin
 * adapter and toggles between the list view and the empty-state text.
 */
package app.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaConverter;

import stark.common.basic.utils.RxUtil;

public final class LoadRecycleBinCallback implements RxUtil.Callback {
    public final RecycleBinActivity activity;

    public LoadRecycleBinCallback(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value is the List built in doBackground, possibly empty.
        List list = (List) obj;

        RecycleBinActivity.getRecycleBinAdapter(this.activity).setList(list);
        // An empty list hides the RecyclerView and shows tvNoData. Otherwise the reverse happens,
        // so exactly one of the two is visible after every load.
        if (list.size() > 0) {
            this.activity.mDataBinding.rvRecycleBin.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            return;
        }

        this.activity.mDataBinding.rvRecycleBin.setVisibility(View.GONE);
        this.activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        List arrayList = new ArrayList();
        // The folder is a fixed subfolder, myRecycle, of PathUtils.getFilesPathExternalFirst().
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/myRecycle");

        // With no files, the converter is skipped and an empty list is still emitted, which leads
        // accept to show the empty state.
        if (files.size() > 0) {
            arrayList.addAll(MediaConverter.toAlbumBeans(files));
        }
        observableEmitter.onNext(arrayList);
    }

}
