/*
 * Screen that lists album groups in HomeAdapter and lets the user select whole albums to delete,
 * share or move into a privacy folder. Data is loaded asynchronously through CollLoadCallback.
 * llSetting1 toggles edit mode, and only in edit mode do row taps select albums and add their
 * items to listShow. Delete, share and move all act on listShow. Delete and move show a progress
 * dialog and start CollRecycleTask or CollPrivacyMoveTask through RxUtil. The move target comes
 * from a bottom dialog with a wheel of folder names under myPrivacy. The public static accessors
 * let the callbacks of this screen reach its private state, for example to reload data or leave
 * edit mode. A DataReceiver is registered for "ACTION_2_DATA" in initData and unregistered in
 * onDestroy.
 */
package app.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityHomeCollBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaConverter;
import receiver.DataReceiver;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.RxUtil;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class HomeCollActivity extends BaseAc<ActivityHomeCollBinding> {
    private HomeAdapter homeAdapter;
    /**
     * Bottom dialog built once by encryptDialog in initView. It holds the wheel of privacy folder
     * names.
     */
    private Dialog myEncryptDialog;
    private WheelView wheelView;
    /**
     * isEdit and homeAdapter.editMode are always changed together, so taps and row drawing agree
     * on the mode.
     */
    private boolean isEdit = false;
    /**
     * Items of every album currently selected. It is cleared when edit mode is entered or
     * cancelled, and it is the input for delete, share and move.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();
    /**
     * Computed only when the dialog is built, from whether myPrivacy has any entries. It guards
     * opening the move dialog.
     */
    private boolean isHavePrivacy = false;
    /**
     * Registered in initData and unregistered in onDestroy, so it is active only while the screen
     * exists.
     */
    private BroadcastReceiver receiver = new DataReceiver(this, 6);

    @Override
    public int onCreate() {
        return R.layout.activity_home_coll;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 3));
        mDataBinding.ivCollDelete1.setOnClickListener(this);
        mDataBinding.ivCollShare.setOnClickListener(this);
        mDataBinding.ivCollDelete2.setOnClickListener(this);
        mDataBinding.ivCollMove.setOnClickListener(this);
        mDataBinding.llSetting1.setOnClickListener(this);
        mDataBinding.rvColl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        homeAdapter = new HomeAdapter();
        mDataBinding.rvColl.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(this);
        homeAdapter.activityCallbacks = new ActivityCallbacks(this, 1);

        // Must run before any move click, because ivCollMove shows myEncryptDialog and confirm
        // reads wheelView.
        encryptDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llSetting1:
                // Edit mode cannot be entered while the list is empty.
                if (homeAdapter.getItemCount() == 0) {
                    return;
                }
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    homeAdapter.editMode = true;
                    homeAdapter.notifyDataSetChanged();
                    mDataBinding.llCollEdit.setVisibility(View.VISIBLE);
                    // Starting with an empty selection keeps items from an earlier edit session
                    // out of the new one.
                    listShow.clear();
                }
                break;
            case R.id.ivCollDelete1:
            case R.id.ivCollDelete2:
                deleteAlbum();
                break;
            case R.id.ivCollShare:
                shareAlbum();
                break;
            case R.id.ivCollMove:
                // With no privacy folders the wheel never gets an adapter, so a toast is shown
                // instead of the dialog. This means confirm is only reachable when the wheel has
                // an adapter to read.
                if (!isHavePrivacy) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.create_privacy_dir);
                    return;
                }
                myEncryptDialog.show();
                break;
            case R.id.tvEncryptCancel:
                myEncryptDialog.dismiss();
                break;
            case R.id.tvEncryptConfirm:
                myEncryptDialog.dismiss();

                // Reads the folder name at the wheel's current position. It is a bare folder name,
                // not a full path, and is passed to encryptAlbum as dirName.
                final String dirpath = (String) ((ArrayWheelAdapter) wheelView.getAdapter()).getItem(
                        wheelView.getCurrentItem());
                encryptAlbum(dirpath);
                break;
        }
    }

    @Override
    public void initData() {
        getCollData();
        registerBroadcastReceiver();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Row taps do nothing outside edit mode.
        if (!isEdit) {
            return;
        }
        // Tapping a row toggles the album flag and sets every item's flag to the same value, so
        // selection is always whole-album.
        if (homeAdapter.getItem(position).selected) {
            homeAdapter.getItem(position).selected = false;
            for (MyAlbumItemBean myAlbumItemBean : homeAdapter.getItem(position).items) {
                myAlbumItemBean.selected = false;
            }
            listShow.removeAll(homeAdapter.getItem(position).items);
        } else {
            homeAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean myAlbumItemBean : homeAdapter.getItem(position).items) {
                myAlbumItemBean.selected = true;
            }
            // removeAll before addAll keeps each item in listShow at most once, even if some were
            // already there.
            listShow.removeAll(homeAdapter.getItem(position).items);
            listShow.addAll(homeAdapter.getItem(position).items);
        }
        // Only the tapped row is redrawn to show its new selection state.
        homeAdapter.notifyItemChanged(position);
    }


    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_2_DATA");
        BroadcastReceiverUtil.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy so it cannot deliver to a finished
        // screen.
        BroadcastReceiverUtil.unregisterReceiver(receiver);
        super.onDestroy();
    }


    private void encryptDialog() {
        myEncryptDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_encrypt, null);
        myEncryptDialog.setContentView(inflate);
        Window dialogWindow = myEncryptDialog.getWindow();
        // Anchored at the bottom and stretched to the full screen width in pixels.
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = d.widthPixels;
        dialogWindow.setAttributes(params);


        TextView tvEncryptCancel = inflate.findViewById(R.id.tvEncryptCancel);
        TextView tvEncryptConfirm = inflate.findViewById(R.id.tvEncryptConfirm);
        tvEncryptCancel.setOnClickListener(this);
        tvEncryptConfirm.setOnClickListener(this);

        wheelView = inflate.findViewById(R.id.wheelView_Type);
        wheelView.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView.setTextColorCenter(Color.parseColor("#000000"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);

        // The existing privacy folders are offered as move targets
        List<File> files = com.blankj.utilcode.util.FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myPrivacy");
        // When myPrivacy has no entries, no adapter is set and isHavePrivacy stays false.
        if (files.size() > 0) {
            ArrayList<String> nameList = new ArrayList<>();
            for (File file : files) {
                // getFileName keeps only the last path segment, so the wheel shows folder names.
                nameList.add(com.blankj.utilcode.util.FileUtils.getFileName(file.getPath()));
            }
            ArrayWheelAdapter<String> fileNameAdapter = new ArrayWheelAdapter<>(nameList);
            wheelView.setAdapter(fileNameAdapter);
            isHavePrivacy = true;
        } else {
            isHavePrivacy = false;
        }
    }

    private void deleteAlbum() {
        // An empty selection is a no-op, so no progress dialog or task is started.
        if (listShow.size() == 0) {
            return;
        }
        ArrayList<MyAlbumItemBean> items = MediaConverter.toArrayList(listShow);
        // The progress dialog is shown before the background recycle task starts.
        showDialog(getString(R.string.delete_hint));
        RxUtil.create(new CollRecycleTask(this, items));
    }

    private void cancelEdit() {
        listShow.clear();
        // Clears the album and item flags on every entry of getValidData, so rows redraw
        // unselected once edit mode ends.
        List<MyAlbumBean> list = homeAdapter.getValidData();
        for (MyAlbumBean myAlbumBean : list) {
            myAlbumBean.selected = false;
            for (MyAlbumItemBean myAlbumItemBean : myAlbumBean.items) {
                myAlbumItemBean.selected = false;
            }
        }
        isEdit = false;
        homeAdapter.editMode = false;
        homeAdapter.notifyDataSetChanged();
        mDataBinding.llCollEdit.setVisibility(View.GONE);
    }

    private void shareAlbum() {
        if (listShow.size() == 0) {
            return;
        }
        // Each selected item's label string is parsed into a Uri and sent as EXTRA_STREAM of a
        // multi-send intent through a system chooser.
        ArrayList<MyAlbumItemBean> items = MediaConverter.toArrayList(listShow);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (MyAlbumItemBean myAlbumItemBean : items) {
            Uri uri = Uri.parse(myAlbumItemBean.label);
            imageUris.add(uri);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        //设置分享内容的类型
        intent.setType("*/*");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void getCollData() {
        // Loading runs through RxUtil with CollLoadCallback, which gets this activity to fill the
        // adapter.
        RxUtil.create(new CollLoadCallback(this));
    }

    // Accessors used by the callbacks of this screen
    public static HomeAdapter getHomeAdapter(HomeCollActivity activity) {
        return activity.homeAdapter;
    }

    /**
     * Returns the live listShow reference, so callers that change it change this screen's
     * selection.
     */
    public static List getListShow(HomeCollActivity activity) {
        return activity.listShow;
    }

    public static void cancelEditOf(HomeCollActivity activity) {
        activity.cancelEdit();
    }

    public static void reloadCollData(HomeCollActivity activity) {
        activity.getCollData();
    }

    private void encryptAlbum(String dirName) {
        // Moving nothing is a no-op. Otherwise the selection and the chosen folder name go to
        // CollPrivacyMoveTask after the progress dialog is shown.
        if (listShow.size() == 0) {
            return;
        }
        ArrayList<MyAlbumItemBean> items = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.privacy_loading));
        RxUtil.create(new CollPrivacyMoveTask(this, items, dirName));
    }
}
