/*
 * Recycle-bin screen that lists albums through a HomeAdapter in recycleBin mode and lets the user
 * restore or delete selected items. getData starts LoadRecycleBinCallback. The multi-select button
 * switches edit mode, in which tapping an album toggles it and all its items and keeps listShow in
 * step. Restore and delete convert listShow with MediaConverter and start CopyToPublicCallback or
 * DeleteAlbumItemsCallback. Static triggers let those classes end edit mode, reload the data and
 * reach the adapter and selection.
 */
package app.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.MediaConverter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityRecycleBinBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class RecycleBinActivity extends BaseAc<ActivityRecycleBinBinding> {

    private boolean isEdit = false;//切换状态
    private HomeAdapter recycleBinAdapter;
    /**
     * Selected media items across all albums. It is cleared both on entering and on leaving edit
     * mode, so no selection survives a mode change.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>(); // 选中状态的图片列表（媒体文件列表）

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivMultiSelect:
                // Multi-select does nothing while the list is empty.
                if (recycleBinAdapter.getItemCount() == 0)
                    return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    recycleBinAdapter.editMode = true;
                    recycleBinAdapter.notifyDataSetChanged();
                    mDataBinding.rlEdit.setVisibility(View.VISIBLE);
                    // Starts edit mode with an empty selection, so older picks are not carried
                    // over.
                    listShow.clear();
                }
                break;
            case R.id.ivRestore:
                restoreAlbum();
                break;
            case R.id.ivDelete:
                deleteAlbum();
                break;
        }
    }

    /**
     * Clears the selected flags on every album and item from getValidData, along with listShow, so
     * no highlight remains after the adapter refreshes.
     */
    private void cancelEdit() {
        listShow.clear();
        List<MyAlbumBean> validData = recycleBinAdapter.getValidData();
        for (MyAlbumBean album : validData) {
            album.selected = false;
            for (MyAlbumItemBean media : album.items) {
                media.selected = false;
            }
        }
        isEdit = false;
        recycleBinAdapter.editMode = false;
        recycleBinAdapter.notifyDataSetChanged();
        mDataBinding.rlEdit.setVisibility(View.GONE);
    }

    public static List<MyAlbumItemBean> getListShow(RecycleBinActivity activity) {
        return activity.listShow;
    }

    /**
     * 恢复
     */
    private void restoreAlbum() {
        // With nothing selected, restore is a no-op and no dialog appears.
        if (listShow.size() == 0)
            return;
        ArrayList list = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.moving_hint));
        RxUtil.create(new CopyToPublicCallback(this, list));
    }

    public static HomeAdapter getRecycleBinAdapter(RecycleBinActivity activity) {
        return activity.recycleBinAdapter;
    }

    /**
     * 删除
     */
    private void deleteAlbum() {
        // With nothing selected, delete is a no-op as well.
        if (listShow.size() == 0)
            return;
        ArrayList list = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.del_hint));
        RxUtil.create(new DeleteAlbumItemsCallback(this, list));
    }

    public static void triggerCancelEdit(RecycleBinActivity activity) {
        activity.cancelEdit();
    }

    public static void triggerGetData(RecycleBinActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topBar);
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.ivMultiSelect.setOnClickListener(this);
        mDataBinding.ivRestore.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);

        mDataBinding.rvRecycleBin.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recycleBinAdapter = new HomeAdapter();
        mDataBinding.rvRecycleBin.setAdapter(recycleBinAdapter);
        recycleBinAdapter.setOnItemClickListener(this);
        // These flags are set after the adapter is attached; ActivityCallbacks(this, 6) is handed
        // to the adapter as its callback object.
        recycleBinAdapter.recycleBin = true;
        recycleBinAdapter.activityCallbacks = new ActivityCallbacks(this, 6);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * 获得回收文件
     */
    private void getData() {
        RxUtil.create(new LoadRecycleBinCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode, taps on an album are ignored.
        if (!isEdit)
            return;
        // 选中或取消整个相册及其中的全部图片
        if (recycleBinAdapter.getItem(position).selected) {
            recycleBinAdapter.getItem(position).selected = false;//切换状态
            for (MyAlbumItemBean media : recycleBinAdapter.getItem(position).items) {
                media.selected = false;
            }
            // Deselecting removes all of the album's items from listShow by equals.
            listShow.removeAll(recycleBinAdapter.getItem(position).items);
        } else {
            recycleBinAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean media : recycleBinAdapter.getItem(position).items) {
                media.selected = true;
            }
            // Removing before adding keeps each item only once. For example, if item A of an album
            // holding A and B is already in listShow, the removal drops A and addAll then adds A
            // and B once each.
            listShow.removeAll(recycleBinAdapter.getItem(position).items);
            listShow.addAll(recycleBinAdapter.getItem(position).items);
        }
        recycleBinAdapter.notifyItemChanged(position);
    }
}
