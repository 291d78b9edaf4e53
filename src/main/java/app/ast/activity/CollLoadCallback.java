/*
 * Loads the saved collection for the collection screen. doBackground lists the files in the myColl
 * folder under the external-first files path, turns them into album beans and emits one list.
 * accept hands that list to the screen's adapter and switches between the list and the empty hint.
 */
package app.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaConverter;

import stark.common.basic.utils.RxUtil;

public final class CollLoadCallback implements RxUtil.Callback {
    public final HomeCollActivity activity;

    public CollLoadCallback(HomeCollActivity collActivity) {
        activity = collActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        ArrayList files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/myColl");
        // An empty folder skips the conversion and still emits an empty list, which accept then
        // shows as the empty hint.
        if (files.size() > 0) {
            arrayList.addAll(MediaConverter.toAlbumBeans(files));
        }
        observableEmitter.onNext(arrayList);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        HomeCollActivity.getHomeAdapter(activity).setList(list);
        // Show the list when there are items, otherwise the empty hint
        if (list.size() > 0) {
            activity.mDataBinding.rvColl.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            return;
        }
        activity.mDataBinding.rvColl.setVisibility(View.GONE);
        activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
    }
}
