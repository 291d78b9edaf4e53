/*
 * Shows the user's photo albums in a vertical list and, in an edit mode, lets whole albums be
 * picked so their pictures can be shared, collected, moved into a privacy folder or deleted.
 * Clicking an album while editing toggles it and every item in it, and the picked items are kept
 * in listShow, which each action reads; an empty selection makes every action return without doing
 * anything. initData requests read permission with PicturePermissionCallback as the callback and
 * registers a broadcast receiver that onDestroy removes. The private loader getAlbumData, which
 * runs PictureLoadCallback in the background, is reached only through the static callGetAlbumData,
 * and the other static helpers expose the adapter, the selection and cancelEdit to same-package
 * classes.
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
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityHomePictureBinding;

import receiver.DataReceiver;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import media.MediaConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class HomePictureActivity extends BaseAc<ActivityHomePictureBinding> {

    private HomeAdapter homeAdapter;
    /**
     * True while the list is in selection mode; item clicks are ignored when false.
     */
    private boolean isEdit = false;

    /**
     * Items of every album picked in edit mode; cleared on entering and leaving edit mode and read
     * by share, collect, encrypt and delete.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();

    /**
     * 加密相关代码
     */
    private Dialog myEncryptDialog;
    private WheelView wheelView;

    /**
     * Set once by encryptDialog: true only if the privacy folder held at least one entry when the
     * dialog was built, and it decides whether the encrypt button opens the sheet.
     */
    private boolean isHavePrivacy = false;

    @Override
    public int onCreate() {
        return R.layout.activity_home_picture;
    }

    /**
     * Registered in initData for the ACTION_2_DATA action and unregistered in onDestroy.
     */
    private BroadcastReceiver mBr = new DataReceiver(this, 7);

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 4));

        mDataBinding.tvCancelEdit.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvEncrypt.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        homeAdapter = new HomeAdapter();
        mDataBinding.rvAlbum.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);

        homeAdapter.activityCallbacks = new ActivityCallbacks(this, 2);

        // The dialog and its folder list are built only here, so privacy folders created later are
        // not listed until this screen is created again.
        encryptDialog();
    }

    @Override
    public void initData() {
        getPermission();
        //注册广播
        registerBroadcastReceiver();
    }

    // 注册广播
    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("ACTION_2_DATA");
        BroadcastReceiverUtil.registerReceiver(mBr, intentFilter);
    }

    private void encryptDialog() {
        // Builds a bottom sheet whose wheel lists the privacy folders; its two buttons use this
        // activity as click listener, so they arrive in onClickCallback as tvCancel and
        // tvEncrypt1.
        myEncryptDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_encrypt_tool, null);
        //将布局设置给Dialog
        myEncryptDialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = myEncryptDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Stretches the sheet to the full screen width in pixels.
        lp.width = dm.widthPixels;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvEncrypt = inflate.findViewById(R.id.tvEncrypt1);
        tvCancel.setOnClickListener(this);
        tvEncrypt.setOnClickListener(this);

        wheelView = inflate.findViewById(R.id.wheelView);
        wheelView.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView.setTextColorCenter(Color.parseColor("#000000"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        // Each entry under myPrivacy in the external-first files path becomes one wheel row, shown
        // by its file name; the adapter is set only when that list is non-empty.
        List<File> listAlbum = com.blankj.utilcode.util.FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myPrivacy");
        if (listAlbum.size() > 0) {
            List<String> listName = new ArrayList<>();
            for (File file : listAlbum) {
                listName.add(com.blankj.utilcode.util.FileUtils.getFileName(file.getPath()));
            }
            ArrayWheelAdapter<String> priacyWheelAdapter = new ArrayWheelAdapter<>(listName);
            wheelView.setAdapter(priacyWheelAdapter);
            isHavePrivacy = true;
        } else {
            isHavePrivacy = false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, then sends ACTION_TAB_DATA as a broadcast once
        // this screen is destroyed.
        BroadcastReceiverUtil.unregisterReceiver(mBr);
        super.onDestroy();
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.homePictureTvCancelEdit:
                if (homeAdapter.getItemCount() == 0) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    homeAdapter.editMode = true;
                    homeAdapter.notifyDataSetChanged();
                    mDataBinding.llEditBar.setVisibility(View.VISIBLE);
                    listShow.clear();
                }
                break;
            case R.id.tvCollect:
                collPicture();
                break;
            case R.id.tvEncrypt:
                //弹出密码箱对话框
                if (isHavePrivacy) {
                    // Only reached when the wheel has an ArrayWheelAdapter, which the cast in the
                    // tvEncrypt1 case relies on.
                    myEncryptDialog.show();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.add_encrypt_list);
                }
                break;
            case R.id.tvDelete:
                deletePicture();
                break;
            case R.id.tvShare:
                sharePicture();
                break;
            case R.id.tvCancel:
                myEncryptDialog.dismiss();
                break;
            case R.id.tvEncrypt1:
                // Closes the sheet first, then takes the folder name in the wheel's current row as
                // the move target; setCurrentItem(0) in encryptDialog makes the first folder the
                // choice when the wheel was not scrolled.
                myEncryptDialog.dismiss();
                WheelAdapter wheelAdapter = wheelView.getAdapter();
                int currentItem = wheelView.getCurrentItem();
                String encryptString = (String) ((ArrayWheelAdapter) wheelAdapter).getItem(currentItem);
                encryptPicture(encryptString);
                break;
        }

    }

    private void collPicture() {
        // Nothing picked: returns without showing the progress dialog or starting the task.
        if (listShow.size() == 0) {
            return;
        }
        ArrayList<MyAlbumItemBean> listSelect = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.collect_ing));
        // The progress dialog is shown before the background task starts; the task receives the
        // picked items as an ArrayList.
        RxUtil.create(new PictureCollTask(this, listSelect));
    }

    private void encryptPicture(String encryptFolderName) {
        if (listShow.size() == 0) {
            return;
        }
        ArrayList<MyAlbumItemBean> listSelect = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.encrypting));
        // Same flow as collPicture, with the chosen privacy folder name also passed to the move
        // task.
        RxUtil.create(new PicturePrivacyMoveTask(this, listSelect, encryptFolderName));
    }

    private void sharePicture() {
        if (listShow.size() == 0) {
            return;
        }
        ArrayList<MyAlbumItemBean> listSelect = MediaConverter.toArrayList(listShow);
        ArrayList<Uri> uriArrayList = new ArrayList<>();
        for (MyAlbumItemBean itemBean : listSelect) {
            // Each item's label is parsed as a Uri string for the share stream.
            uriArrayList.add(Uri.parse(itemBean.label));
        }
        Intent intentAction = new Intent();
        intentAction.setAction(Intent.ACTION_SEND_MULTIPLE);
        intentAction.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
        // A wildcard MIME type with ACTION_SEND_MULTIPLE sends all picked Uris in one share
        // through the system chooser.
        intentAction.setType("*/*");
        startActivity(Intent.createChooser(intentAction, "Share"));
    }

    private void deletePicture() {
        if (listShow.size() == 0) {
            return;
        }
        ArrayList<MyAlbumItemBean> listSelect = MediaConverter.toArrayList(listShow);
        // Deletion is handed to PictureRecyclePermissionCallback with the picked items, after a
        // manage-external-storage permission request that shows the removal rationale text.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.permission_request_remove_file)).callback(new PictureRecyclePermissionCallback(this, listSelect)).request();
    }

    private void cancelEdit() {
        // Clears both the selection list and the selected flag of every album and item the adapter
        // holds as valid data, so no tick carries into the next edit session.
        listShow.clear();
        List<MyAlbumBean> homeListValid = homeAdapter.getValidData();
        for (MyAlbumBean myAlbumBean : homeListValid) {
            myAlbumBean.selected = false;
            for (MyAlbumItemBean albumItemBean : myAlbumBean.items) {
                albumItemBean.selected = false;
            }
        }
        isEdit = false;
        homeAdapter.editMode = false;
        // A full refresh is needed since any row may have been ticked.
        homeAdapter.notifyDataSetChanged();
        mDataBinding.llEditBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode a click does nothing.
        if (!isEdit) {
            return;
        }
        // The album's own flag decides the direction: a picked album is cleared with all its
        // items, otherwise the album and all its items are picked.
        if (homeAdapter.getItem(position).selected) {
            homeAdapter.getItem(position).selected = false;
            for (MyAlbumItemBean albumItemBean : homeAdapter.getItem(position).items) {
                albumItemBean.selected = false;
            }
            listShow.removeAll(homeAdapter.getItem(position).items);
        } else {
            homeAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean albumItemBean : homeAdapter.getItem(position).items) {
                albumItemBean.selected = true;
            }
            // Removing before adding keeps each item in listShow once: if items a and b of this
            // album are already listed, adding without removing would list them twice.
            listShow.removeAll(homeAdapter.getItem(position).items);
            listShow.addAll(homeAdapter.getItem(position).items);
        }
        // Only the clicked row is redrawn.
        homeAdapter.notifyItemChanged(position);
    }

    private void getAlbumData() {
        // Runs PictureLoadCallback through RxUtil; only reachable from callGetAlbumData.
        RxUtil.create(new PictureLoadCallback(this));
    }

    private void getPermission() {
        // Requests the ACCESS_IMAGE_VIDEO permission with the read-file rationale;
        // PicturePermissionCallback handles the result.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.permission_request_read_file)).callback(new PicturePermissionCallback(this)).request();
    }

    // 供同包回调类访问私有成员
    public static HomeAdapter getHomeAdapter(HomePictureActivity activity) {
        return activity.homeAdapter;
    }

    public static List getListShow(HomePictureActivity activity) {
        // Returns the live list, not a copy, so changes made by the caller alter this screen's
        // selection.
        return activity.listShow;
    }

    public static void callCancelEdit(HomePictureActivity activity) {
        activity.cancelEdit();
    }

    public static void callGetAlbumData(HomePictureActivity activity) {
        activity.getAlbumData();
    }

}
