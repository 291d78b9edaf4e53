/*
 * Runs the home tab's click handling, edit mode and data loading. initView wires the clicks and
 * attaches a HomeAdapter whose DelegatingHandler holds this fragment. initData starts the load
 * through a permission request and listens for the tab-data broadcast until onDestroy. listShow
 * holds the current selection, while isEdit and homeAdapter.editMode always change together. The
 * static accessors give the callbacks and the receiver the adapter and the selection, and let them
 * leave edit mode or reload.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ast.activity.EncryptAlbumActivity;
import app.ast.activity.HomeCollActivity;
import app.ast.activity.HomePictureActivity;
import app.ast.activity.HomeVideoActivity;
import app.ast.activity.RecycleBinActivity;
import app.media.DelegatingHandler;

import callback.HomeLoadCallback;
import callback.HomeCollectCallback;
import callback.HomeRecycleCallback;

import flc.ast.R;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import media.MediaConverter;

import receiver.DataReceiver;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The home tab: opens the picture list, video list, collection, recycle bin and private albums, and
 * lists the device's pictures and videos by day. In edit mode a tapped item is selected (through
 * the adapter's DelegatingHandler); the selection can be collected or moved to the recycle bin, and
 * deselecting the last item leaves edit mode.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    private HomeAdapter homeAdapter;
    /**
     * Kept equal to homeAdapter.editMode; the edit button uses it to choose between entering and
     * leaving edit mode.
     */
    private boolean isEdit = false;
    /**
     * Changed from outside through getSelectedItems; collect and delete work on a copy of it.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();
    /**
     * Registered in initData and unregistered in onDestroy, so it can reach the fragment only
     * between those calls.
     */
    private final BroadcastReceiver mBr = new DataReceiver(this, 0);

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        mDataBinding.tvPicture.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.tvColl.setOnClickListener(this);
        mDataBinding.tvRecycle.setOnClickListener(this);
        mDataBinding.tvPrivacy.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvHome.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        homeAdapter = new HomeAdapter();
        mDataBinding.rvHome.setAdapter(homeAdapter);
        // The handler receives this fragment, so taps in the list can change listShow and the edit
        // state.
        homeAdapter.activityCallbacks = new DelegatingHandler(this, 0);
    }

    @Override
    protected void initData() {
        // HomeLoadCallback is handed to the permission helper, so the first load goes through the
        // permission flow; reloadData later starts it directly.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.permission_request_read_file))
                .callback(new HomeLoadCallback(this)).request();
        BroadcastReceiverUtil.registerReceiver(mBr, new IntentFilter("ACTION_TAB_DATA"));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops broadcasts from reaching a destroyed
        // fragment.
        BroadcastReceiverUtil.unregisterReceiver(mBr);
        super.onDestroy();
    }

    @Override
    protected void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvPicture) {
            startActivity(HomePictureActivity.class);
        } else if (id == R.id.tvVideo) {
            startActivity(HomeVideoActivity.class);
        } else if (id == R.id.tvColl) {
            startActivity(HomeCollActivity.class);
        } else if (id == R.id.tvRecycle) {
            startActivity(RecycleBinActivity.class);
        } else if (id == R.id.tvPrivacy) {
            startActivity(EncryptAlbumActivity.class);
        } else if (id == R.id.ivEdit) {
            // With an empty list the edit button does nothing, so edit mode never starts with no
            // items.
            if (homeAdapter.getItemCount() == 0) return;
            if (isEdit) {
                cancelEdit();
            } else {
                isEdit = true;
                homeAdapter.editMode = true;
                homeAdapter.notifyDataSetChanged();
                mDataBinding.llEditBar.setVisibility(View.VISIBLE);
                // Clearing here means a new edit session starts with no selection.
                listShow.clear();
            }
        } else if (id == R.id.tvCollect) {
            if (listShow.size() == 0) return;
            showDialog(getString(R.string.collect_ing));
            // The background job gets a copy, so cancelEdit clearing listShow does not empty the
            // job's list.
            RxUtil.create(new HomeCollectCallback(this, MediaConverter.toArrayList(listShow)));
        } else if (id == R.id.tvDelete) {
            if (listShow.size() == 0) return;
            // Moving files to the recycle bin first asks for manage-external-storage permission;
            // HomeRecycleCallback gets its own copy of the selection.
            StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.permission_request_remove_file))
                    .callback(new HomeRecycleCallback(this, MediaConverter.toArrayList(listShow))).request();
        }
    }

    private void cancelEdit() {
        listShow.clear();
        // Every group and item flag is reset, not only the selected ones, so nothing shows as
        // selected when edit mode starts again.
        for (MyAlbumBean myAlbumBean : homeAdapter.getValidData()) {
            myAlbumBean.selected = false;
            for (MyAlbumItemBean item : myAlbumBean.items) {
                item.selected = false;
            }
        }
        isEdit = false;
        homeAdapter.editMode = false;
        homeAdapter.notifyDataSetChanged();
        mDataBinding.llEditBar.setVisibility(View.GONE);
    }

    // Accessors for the selection listener, the background jobs and their completions
    public static HomeAdapter getHomeAdapter(HomeFragment fragment) {
        return fragment.homeAdapter;
    }

    public static List<MyAlbumItemBean> getSelectedItems(HomeFragment fragment) {
        return fragment.listShow;
    }

    public static void resetState(HomeFragment fragment) {
        // Leaves edit mode exactly as the edit button does.
        fragment.cancelEdit();
    }

    public static void reloadData(HomeFragment fragment) {
        // Runs the load again without a new permission request.
        RxUtil.create(new HomeLoadCallback(fragment));
    }
}
