/*
 * Lists the private albums found under myPrivacy in a three-column grid. From here the user can
 * sort, search, create or open them. The grid is rebuilt from disk in onResume and after each sort
 * choice. The sort button toggles a sort mode that shows the sort panel and broadcasts ACTION_MODE
 * with SHOW_TAB; while that mode is on, create, search and item taps are ignored. Opening an album
 * puts its path in PasswordActivity's static fileName before that screen starts.
 */
package app.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.AlbumSortComparator;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyAlbumAdapter2;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.databinding.ActivityEncryptAlbumBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import media.MediaConverter;

import stark.common.basic.event.EventStatProxy;

public class EncryptAlbumActivity extends BaseAc<ActivityEncryptAlbumBinding> {

    /**
     * True while the sort panel is open. It blocks the other actions and is cleared once a sort
     * option is picked.
     */
    private boolean isSort = false;
    /**
     * Sort key passed to AlbumSortComparator: 0 content, 1 date, 2 name.
     */
    private int sort = 0;
    private MyAlbumAdapter2 myAlbumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_encrypt_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.back.setOnClickListener(new FinishOnClickListener(this, 2));
        mDataBinding.create.setOnClickListener(this);
        mDataBinding.sort.setOnClickListener(this);
        mDataBinding.search.setOnClickListener(this);
        mDataBinding.sortContent.setOnClickListener(this);
        mDataBinding.sortDate.setOnClickListener(this);
        mDataBinding.sortName.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        myAlbumAdapter = new MyAlbumAdapter2();
        mDataBinding.rvAlbum.setAdapter(myAlbumAdapter);
        myAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.encryptAlbumCreate:
                if (isSort) {
                    return;
                }
                // The flag is static and is read when the new screen confirms, so it is set before
                // the screen starts.
                CreateAlbumActivity.isPublic = false;
                startActivity(CreateAlbumActivity.class);
                break;
            case R.id.encryptAlbumSort:
                // Each tap flips the mode and broadcasts whether the tab should show. Picking a
                // sort sends the same extra as false.
                isSort = !isSort;
                Intent intent = new Intent("ACTION_MODE");
                intent.putExtra("SHOW_TAB", isSort);
                mContext.sendBroadcast(intent);
                mDataBinding.sortLayout.setVisibility(isSort ? View.VISIBLE : View.GONE);
                break;
            case R.id.encryptAlbumSearch:
                if (isSort) {
                    return;
                }
                // Search input reaches SearchAlbumActivity through its static fields, which are
                // filled before it starts.
                SearchAlbumActivity.isPrivacy = true;
                SearchAlbumActivity.searchText = mDataBinding.etSearch.getText().toString();
                startActivity(SearchAlbumActivity.class);
                break;
            case R.id.encryptAlbumSortName:
                sortAlbum(2, getString(R.string.name));
                break;
            case R.id.encryptAlbumSortDate:
                sortAlbum(1, getString(R.string.date));
                break;
            case R.id.encryptAlbumSortContent:
                sortAlbum(0, getString(R.string.content));
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isSort) {
            return;
        }
        PasswordActivity.fileName = myAlbumAdapter.getItem(position).getPath();
        startActivity(PasswordActivity.class);
    }

    private void sortAlbum(int sort, String tip) {
        // Choosing a sort also leaves sort mode: the panel closes and SHOW_TAB false is broadcast
        // before the reload.
        isSort = false;
        mDataBinding.sortLayout.setVisibility(View.GONE);
        mDataBinding.tvSort.setText(tip);
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("SHOW_TAB", false);
        mContext.sendBroadcast(intent);
        // The new key is stored before getPrivacy runs, so the reload sorts by it.
        this.sort = sort;
        getPrivacy();
    }

    private void getPrivacy() {
        List<MyAlbumBean2> myAlbumBeans = new ArrayList<>();
        String privacyFile = com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myPrivacy";
        // Each direct entry of myPrivacy becomes one bean. The bean holds the path, the
        // modification time as yyyy/MM/dd HH:mm:ss, the size from FileUtils, the type from
        // MediaConverter, and false.
        List<File> files = com.blankj.utilcode.util.FileUtils.listFilesInDir(privacyFile);

        if (files.size() > 0) {
            for (File file : files) {
                myAlbumBeans.add(new MyAlbumBean2(file.getPath(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(file.lastModified())), com.blankj.utilcode.util.FileUtils.getSize(file), MediaConverter.getFileType(file), false));
            }
        }
        // With no entries, the grid is hidden and the empty view shown. setList is skipped, so the
        // adapter keeps its last list.
        if (myAlbumBeans.size() > 0) {
            // Every reload sorts with the current key, which is 0 (content) until the user picks
            // another.
            Collections.sort(myAlbumBeans, new AlbumSortComparator(sort));
            myAlbumAdapter.setList(myAlbumBeans);
            mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbum.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up a folder made in CreateAlbumActivity once that screen closes.
        getPrivacy();
    }
}
