/*
 * Shows the files in one of two folders under the external-first files path, "/myPublic" or
 * "/myPrivacy", as a sorted list, and lets the user switch folders, sort, search, create, open,
 * delete or rename entries. initView wires the clicks, creates one adapter per folder and builds
 * three reusable dialogs; initData then loads the current folder and registers mBr. Tapping a
 * row's more icon stores its path in selFile, readable through getSelectedFile, before the more,
 * delete and rename dialogs lead to background callbacks. While the sort panel is open, isSort
 * blocks search, create and row taps.
 */
package flc.ast.fragment;

import receiver.DataReceiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import media.MediaConverter;

import task.DeleteAlbumCallback;

import task.RenameAlbumCallback;

import listener.AlbumSortComparator;

import app.ast.activity.CreateAlbumActivity;
import app.ast.activity.MyAlbumActivity;
import app.ast.activity.PasswordActivity;
import app.ast.activity.SearchAlbumActivity;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.databinding.FragmentAlbumBinding;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> {

    /**
     * Selects the folder: true lists "/myPublic" into publicAdapter, false lists "/myPrivacy" into
     * privacyAdapter; the first load is the public one.
     */
    private boolean isPublic = true;
    /**
     * Path of the row whose more icon was tapped last; stays empty until a row is chosen.
     */
    private String selFile = "";

    /**
     * Name field of the rename dialog, cleared each time that dialog opens from the more dialog.
     */
    private EditText dialogRename;

    private MyAlbumAdapter publicAdapter;
    private MyAlbumAdapter privacyAdapter;

    /**
     * Each dialog is created once in initView and reused with show and dismiss, so it keeps its
     * views and listeners across uses.
     */
    private Dialog myMoreDialog;
    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;

    /**
     * True while the sort panel is visible; search, create and row taps return early while it is
     * set.
     */
    private boolean isSort = false;
    /**
     * Mode passed to AlbumSortComparator on every load: 0, 1 or 2 from the three sort buttons, and
     * 0 until one is tapped.
     */
    private int sort = 0;
    /**
     * Built with this fragment, registered in initData for "ACTION_TAB_DATA" and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver mBr = new DataReceiver(this, 3);

    private void deleteAlbum() {
        // A progress dialog is shown first, then DeleteAlbumCallback runs through RxUtil.create
        // with this fragment.
        showDialog(getString(R.string.del_hint));
        RxUtil.create(new DeleteAlbumCallback(this));
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_my_video, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dialog width is 80% of screen width, truncated: a 1080 px screen gives 864 px.
        lp.width = (int) (metrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        TextView tvCancel = inflate.findViewById(R.id.tvCancelDelete);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirmDelete);
        // Both buttons use this fragment as listener; their ids have cases in onClickCallback.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Loads only the folder of the active tab, using the current sort mode.
     */
    private void getData() {
        if (isPublic) {
            getPublic();
        } else {
            getPrivacy();
        }
    }

    private void getPrivacy() {
        List<MyAlbumBean2> myAlbumBeanList = new ArrayList<>();
        // Each load re-reads the folder, so a reload reflects files added, deleted or renamed
        // since the last one.
        List<File> albumFiles = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/myPrivacy");
        if (albumFiles.size() > 0) {
            for (File file : albumFiles) {
                String filePath = file.getPath();
                // Last-modified time is formatted as year/month/day hour:minute:second for
                // display.
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String fileDate = dateFormat.format(new Date(file.lastModified()));
                String fileSize = FileUtils.getSize(file);
                String fileType = MediaConverter.getFileType(file);
                // The final flag is false for this folder and true in getPublic.
                myAlbumBeanList.add(new MyAlbumBean2(filePath, fileDate, fileSize, fileType, false));
            }
        }
        // On an empty folder only visibility changes: the list is hidden and the shared no-data
        // text shown.
        if (myAlbumBeanList.size() > 0) {
            // Sorting happens before setList, so the adapter receives the list already in mode
            // order.
            Collections.sort(myAlbumBeanList, new AlbumSortComparator(sort));
            privacyAdapter.setList(myAlbumBeanList);
            mDataBinding.rvPrivacy.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPrivacy.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    private void getPublic() {
        List<MyAlbumBean2> myAlbumBeanList = new ArrayList<>();
        List<File> albumFiles = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/myPublic");
        if (albumFiles.size() > 0) {
            for (File file : albumFiles) {
                String filePath = file.getPath();
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String fileDate = dateFormat.format(new Date(file.lastModified()));
                String fileSize = FileUtils.getSize(file);
                String fileType = MediaConverter.getFileType(file);
                myAlbumBeanList.add(new MyAlbumBean2(filePath, fileDate, fileSize, fileType, true));
            }
        }
        if (myAlbumBeanList.size() > 0) {
            Collections.sort(myAlbumBeanList, new AlbumSortComparator(sort));
            publicAdapter.setList(myAlbumBeanList);
            mDataBinding.rvPublic.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPublic.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_more, null);
        myMoreDialog.setContentView(inflate);
        Window dialogWindow = myMoreDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // This dialog spans the full screen width and sits at the bottom, unlike the centered 80%
        // delete and rename dialogs.
        lp.width = metrics.widthPixels;
        dialogWindow.setAttributes(lp);
        TextView tvDelete = inflate.findViewById(R.id.tvMoreDelete);
        TextView tvRename = inflate.findViewById(R.id.tvRename);
        tvDelete.setOnClickListener(this);
        tvRename.setOnClickListener(this);
    }

    private void renameAlbum(String fileNew) {
        // The typed name is passed into RenameAlbumCallback, which runs through RxUtil.create
        // after the progress dialog appears.
        showDialog(getString(R.string.dialog_progress_message_rename));
        RxUtil.create(new RenameAlbumCallback(this, fileNew));
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_video, null);
        myRenameDialog.setContentView(inflate);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        TextView tvCancel = inflate.findViewById(R.id.tvRenameCancel);
        TextView tvConfirm = inflate.findViewById(R.id.tvRenameConfirm);
        dialogRename = inflate.findViewById(R.id.etProject);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void sortAlbum(int sort, String time) {
        // Choosing a mode also closes the panel and broadcasts "ACTION_MODE" with SHOW_TAB false,
        // as toggling the filter off does.
        isSort = false;
        mDataBinding.llSort.setVisibility(View.GONE);
        mDataBinding.tvSort.setText(time);
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("SHOW_TAB", false);
        mContext.sendBroadcast(intent);
        // The parameter shadows the field, hence this.sort; for example the name button calls
        // sortAlbum(2, ...) so the reload sorts with mode 2.
        this.sort = sort;
        getData();
    }

    @Override
    public void initData() {
        // getData fills the adapters created in initView, so initView must have run before this.
        getData();
        registerBroadcastReceiver();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivCreateAlbum.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.rlPublic.setOnClickListener(this);
        mDataBinding.rlPrivacy.setOnClickListener(this);
        mDataBinding.llFilter.setOnClickListener(this);
        mDataBinding.tvSortMode0.setOnClickListener(this);
        mDataBinding.tvSortMode1.setOnClickListener(this);
        mDataBinding.tvSortMode2.setOnClickListener(this);

        mDataBinding.rvPublic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        publicAdapter = new MyAlbumAdapter();
        mDataBinding.rvPublic.setAdapter(publicAdapter);
        // Only the play and more icons of a row report child clicks; this fragment handles both
        // adapters.
        publicAdapter.addChildClickViewIds(R.id.ivItemMyAlbumPlay, R.id.ivItemMyAlbumMore);
        publicAdapter.setOnItemClickListener(this);
        publicAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvPrivacy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        privacyAdapter = new MyAlbumAdapter();
        mDataBinding.rvPrivacy.setAdapter(privacyAdapter);
        privacyAdapter.addChildClickViewIds(R.id.ivItemMyAlbumPlay, R.id.ivItemMyAlbumMore);
        privacyAdapter.setOnItemClickListener(this);
        privacyAdapter.setOnItemChildClickListener(this);

        moreDialog();
        renameDialog();
        deleteDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.albumIvSearch:
                // Ignored while the sort panel is open; the search text reaches
                // SearchAlbumActivity through static fields set before it starts.
                if (isSort) return;
                SearchAlbumActivity.isPrivacy = false;
                SearchAlbumActivity.searchText = mDataBinding.etSearch.getText().toString();
                startActivity(SearchAlbumActivity.class);
                break;
            case R.id.albumIvCreateAlbum:
                if (isSort) return;
                // The new entry's folder follows the active tab.
                CreateAlbumActivity.isPublic = isPublic;
                startActivity(CreateAlbumActivity.class);
                break;
            case R.id.albumLlFilter:
                // The toggled value drives both the SHOW_TAB extra and the panel's visibility,
                // keeping them in step.
                isSort = !isSort;
                Intent intent = new Intent("ACTION_MODE");
                intent.putExtra("SHOW_TAB", isSort);
                mContext.sendBroadcast(intent);
                mDataBinding.llSort.setVisibility(isSort ? View.VISIBLE : View.GONE);
                break;

            case R.id.albumRlPublic:
                // Re-tapping the active tab does nothing; otherwise the other tab's list is hidden
                // before getData shows the new one.
                if (isPublic) return;
                isPublic = true;
                mDataBinding.ivPublicSel.setVisibility(View.VISIBLE);
                mDataBinding.ivPrivacySel.setVisibility(View.INVISIBLE);
                mDataBinding.rvPrivacy.setVisibility(View.GONE);
                getData();
                break;
            case R.id.albumRlPrivacy:
                if (!isPublic) return;
                isPublic = false;
                mDataBinding.ivPublicSel.setVisibility(View.INVISIBLE);
                mDataBinding.ivPrivacySel.setVisibility(View.VISIBLE);
                mDataBinding.rvPublic.setVisibility(View.GONE);
                getData();
                break;

            case R.id.albumTvSortMode2:
                sortAlbum(2, getString(R.string.name));
                break;
            case R.id.albumTvSortMode1:
                sortAlbum(1, getString(R.string.date));
                break;
            case R.id.albumTvSortMode0:
                sortAlbum(0, getString(R.string.content));
                break;

            //more
            case R.id.tvMoreDelete:
                // From the more dialog, delete or rename closes it and opens the follow-up dialog;
                // selFile already holds the row path.
                myMoreDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvRename:
                myMoreDialog.dismiss();
                dialogRename.setText("");
                myRenameDialog.show();
                break;

            //delete
            case R.id.tvCancelDelete:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvConfirmDelete:
                myDeleteDialog.dismiss();
                deleteAlbum();
                break;

            //rename
            case R.id.tvRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenameConfirm:
                String fileRename = dialogRename.getText().toString();
                // An empty name shows a toast and keeps the rename dialog open; any other text,
                // spaces only included, is passed on.
                if (TextUtils.isEmpty(fileRename)) {
                    ToastUtils.showShort(R.string.text_video_rename);
                    return;
                }
                myRenameDialog.dismiss();
                renameAlbum(fileRename);
                break;
        }
    }

    /**
     * Static entry points let code holding an AlbumFragment reload the active list or read
     * selFile.
     */
    public static void refreshData(AlbumFragment albumFragment) {
        albumFragment.getData();
    }

    public static String getSelectedFile(AlbumFragment albumFragment) {
        return albumFragment.selFile;
    }

    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("ACTION_TAB_DATA");
        // Registered through BroadcastReceiverUtil so that onDestroy can unregister the same mBr.
        BroadcastReceiverUtil.registerReceiver(mBr, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregisters mBr before the superclass teardown runs.
        BroadcastReceiverUtil.unregisterReceiver(mBr);
        super.onDestroy();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Row taps are ignored while the sort panel is open; only the more and play icon ids act,
        // and any other view id does nothing.
        if (isSort) return;
        MyAlbumBean2 item = (MyAlbumBean2) adapter.getItem(position);
        if (view.getId() == R.id.ivItemMyAlbumMore) {
            this.selFile = item.getPath();
            myMoreDialog.show();
        } else if (view.getId() == R.id.ivItemMyAlbumPlay) {
            // Public rows open MyAlbumActivity directly; private rows pass their path to
            // PasswordActivity instead.
            if (isPublic) {
                MyAlbumActivity.isPublic = true;
                MyAlbumActivity.fileName = item.getPath();
                startActivity(MyAlbumActivity.class);
            } else {
                PasswordActivity.fileName = item.getPath();
                startActivity(PasswordActivity.class);
            }
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        // Returns the layout resource this fragment shows.
        return R.layout.fragment_album;
    }
}
