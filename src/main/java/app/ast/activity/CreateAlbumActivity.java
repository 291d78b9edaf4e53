/*
 * Creates a new, named album folder under the external-first files directory, in either the public
 * tree or the private tree. The static isPublic flag must be set before this screen starts;
 * EncryptAlbumActivity sets it to false. The folder itself is created by CreateFolderCallback
 * through RxUtil. Leaving the screen broadcasts ACTION_TAB_DATA.
 */
package app.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCreateAlbumBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class CreateAlbumActivity extends BaseAc<ActivityCreateAlbumBinding> {

    /**
     * Static switch read on confirm: true picks /myPublic and false picks /myPrivacy. It keeps its
     * last value between launches.
     */
    public static boolean isPublic;

    @Override
    public int onCreate() {
        return R.layout.activity_create_album;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.back.setOnClickListener(new FinishOnClickListener(this, 1));
        mDataBinding.confirm.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.createAlbumConfirm) {
            String album = mDataBinding.etAlbumName.getText().toString();
            // An empty name is rejected with a toast before any path is built.
            if (TextUtils.isEmpty(album)) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.album_name);
                return;
            }
            String albumF = isPublic ? "/myPublic" : "/myPrivacy";
            // Example: the name Trip with isPublic false gives <files dir>/myPrivacy/Trip.
            String albumPath = com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + albumF + "/" + album;
            // An existing file or folder with that name blocks creation.
            if (com.blankj.utilcode.util.FileUtils.isFileExists(albumPath)) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.album_already);
                return;
            }
            createAlbum(albumPath);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is sent from onDestroy, so it goes out whether or not an album was made.
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }

    private void createAlbum(String path) {
        RxUtil.create(new CreateFolderCallback(this, path));
    }
}
