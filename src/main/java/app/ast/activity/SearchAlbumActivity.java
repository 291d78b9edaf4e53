/*
 * Search screen over files listed from two external-files folders: myPrivacy always, and myPublic
 * unless isPrivacy is set. startSearch filters the loaded listAll by file name, shows a progress
 * dialog and posts a SearchResultRunnable one second later to deliver the matches. A row's more
 * button records selFile and opens a dialog that leads to rename or delete. Those run as RxUtil
 * callbacks, which reach back through the static accessors. The query lives in a static field, so
 * onResume replays it.
 */
package app.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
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

import app.task.SearchResultRunnable;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.databinding.ActivitySearchAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class SearchAlbumActivity extends BaseAc<ActivitySearchAlbumBinding>
{
    /**
     * Static, so the last query outlives this activity instance; onResume reruns the search
     * whenever it is non-empty.
     */
    public static String searchText = "";
    /**
     * When true, getData lists only the myPrivacy folder and skips myPublic.
     */
    public static boolean isPrivacy = false;
    private MyAlbumAdapter myAlbumAdapter;
    /**
     * Every file from both folders, rebuilt by getData; startSearch filters this in-memory list
     * rather than reading the disk.
     */
    private List<MyAlbumBean2> listAll = new ArrayList<>();
    private Dialog myMoreDialog, myRenameDialog, myDeleteDialog;
    private EditText dialogRename;
    /**
     * Path of the row whose more button was tapped last; the rename and delete callbacks read it
     * through getSelFile.
     */
    private String selFile = "";

    // Accessors used by the rename and delete callbacks.
    public static MyAlbumAdapter getMyAlbumAdapter(SearchAlbumActivity activity) {
        return activity.myAlbumAdapter;
    }

    public static String getSelFile(SearchAlbumActivity activity) {
        return activity.selFile;
    }

    /**
     * Lets a callback rebuild listAll and refilter it; runSearch reuses whatever searchText
     * currently holds.
     */
    public static void reloadAlbums(SearchAlbumActivity activity) {
        activity.getData();
    }

    public static void runSearch(SearchAlbumActivity activity) {
        activity.startSearch();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivAlbumSearchBack.setOnClickListener(new FinishOnClickListener(this, 18));
        mDataBinding.ivAlbumSearch.setOnClickListener(this);
        mDataBinding.rvAlbumSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        myAlbumAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbumSearch.setAdapter(myAlbumAdapter);
        // Only these two child ids are acted on in onItemClickCallback; a tap elsewhere on a row
        // matches neither branch there.
        myAlbumAdapter.addChildClickViewIds(R.id.ivItemMyAlbumPlay, R.id.ivItemMyAlbumMore);
        myAlbumAdapter.setOnItemClickListener(this);
        myAlbumAdapter.setOnItemChildClickListener(this);
        // The three dialogs are built once here and later only shown or dismissed, so they must
        // exist before any click handler fires.
        moreDialog();
        renameDialog();
        deleteDialog();
    }

    /**
     * Clears and refills listAll with private files first, built with a final argument of false,
     * then public ones with true. An empty folder adds nothing.
     */
    private void getData() {
        listAll.clear();
        List<File> listFile = FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myPrivacy");
        if (listFile.size() > 0) {
            for (File file : listFile) {
                String path = file.getPath();
                listAll.add(new MyAlbumBean2(path, "", "", "", false));
            }
        }
        if (!isPrivacy) {
            List<File> listPublicFile = FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myPublic");
            if (listPublicFile.size() > 0) {
                for (File file : listPublicFile) {
                    String path = file.getPath();
                    listAll.add(new MyAlbumBean2(path, "", "", "", true));
                }
            }
        }
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_more, null);
        myMoreDialog.setContentView(inflate);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width for the bottom sheet. The rename and delete dialogs below use 80%, so
        // on a 1080-pixel-wide screen they get 864 pixels.
        layoutParams.width = displayMetrics.widthPixels;
        window.setAttributes(layoutParams);
        TextView tvDelete = inflate.findViewById(R.id.tvMoreDelete);
        TextView tvRename = inflate.findViewById(R.id.tvRename);
        // Both options route to onClickCallback, which dismisses this dialog before showing the
        // next one.
        tvDelete.setOnClickListener(this);
        tvRename.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_video, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);
        TextView cancel = inflate.findViewById(R.id.tvRenameCancel);
        TextView sure = inflate.findViewById(R.id.tvRenameConfirm);
        // Kept as a field because onClickCallback clears it before the dialog opens and reads it
        // on confirm.
        dialogRename = inflate.findViewById(R.id.etProject);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_my_video, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);
        TextView cancel = inflate.findViewById(R.id.tvCancelDelete);
        TextView sure = inflate.findViewById(R.id.tvConfirmDelete);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbumSearch) {
            // Stored before validation, so submitting an empty box also clears the query that
            // onResume would replay.
            searchText = mDataBinding.etAlbumSearch.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.text_content);
                return;
            }
            startSearch();
        } else if (id == R.id.tvRenameCancel) {
            myRenameDialog.dismiss();
        } else if (id == R.id.tvRenameConfirm) {
            String rename = dialogRename.getText().toString();
            // An empty name shows a toast and returns, leaving the rename dialog open.
            if (TextUtils.isEmpty(rename)) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.text_video_rename);
                return;
            }
            myRenameDialog.dismiss();
            renameAlbum(rename);
        } else if (id == R.id.tvMoreDelete) {
            myMoreDialog.dismiss();
            myDeleteDialog.show();
        } else if (id == R.id.tvRename) {
            myMoreDialog.dismiss();
            dialogRename.setText("");
            myRenameDialog.show();
        } else if (id == R.id.tvConfirmDelete) {
            myDeleteDialog.dismiss();
            deleteAlbum();
        } else if (id == R.id.tvCancelDelete) {
            myDeleteDialog.dismiss();
        }
    }

    /**
     * Shows a progress dialog, then RenameAlbumCallback does the work through RxUtil; selFile must
     * already hold the path being renamed.
     */
    private void renameAlbum(String newName) {
        showDialog(getString(R.string.dialog_progress_message_rename));
        RxUtil.create(new RenameAlbumCallback(this, newName));
    }

    private void deleteAlbum() {
        showDialog(getString(R.string.dialog_progress_message_delete));
        RxUtil.create(new DeleteAlbumCallback(this));
    }


    /**
     * Matches on the file name only, not its folder, and contains is case-sensitive: the query IMG
     * finds IMG_01.jpg but not img_01.jpg.
     */
    private void startSearch() {
        showDialog(getString(R.string.dialog_progress_message));
        List<MyAlbumBean2> searchList = new ArrayList<>();
        for (MyAlbumBean2 info : listAll) {
            String path = info.getPath();
            String name = FileUtils.getFileName(path);
            if (name.contains(searchText)) {
                searchList.add(info);
            }
        }

        // The filtered list is handed to SearchResultRunnable after a fixed one-second delay,
        // while the progress dialog stays up.
        Handler handler = new Handler();
        handler.postDelayed(new SearchResultRunnable(7, this, searchList), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A query left in the static field from an earlier visit is put back in the box and
        // searched again.
        if (TextUtils.isEmpty(searchText)) return;
        mDataBinding.etAlbumSearch.setText(searchText);
        startSearch();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyAlbumBean2 myAlbumBean = (MyAlbumBean2) adapter.getItem(position);
        int id = view.getId();
        // Public items open MyAlbumActivity directly, while others go to PasswordActivity first.
        // Each target receives the path through a static field that is set before startActivity.
        if (id == R.id.ivItemMyAlbumPlay) {
            if (myAlbumBean.isPublic) {
                MyAlbumActivity.isPublic = true;
                MyAlbumActivity.fileName = myAlbumBean.getPath();
                startActivity(MyAlbumActivity.class);
            } else {
                PasswordActivity.fileName = myAlbumBean.getPath();
                startActivity(PasswordActivity.class);
            }
        } else if (id == R.id.ivItemMyAlbumMore) {
            // Remembered for the rename or delete that the more dialog may lead to.
            selFile = myAlbumBean.getPath();
            myMoreDialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts ACTION_TAB_DATA on every destroy, whether or not anything was renamed or
        // deleted here.
        Intent intent = new Intent();
        intent.setAction("ACTION_TAB_DATA");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void initData() {
        getData();
    }
}
