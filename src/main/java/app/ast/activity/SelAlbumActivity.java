/*
 * Picks images or videos for the tool chosen by the static kind and isVideo fields, then opens the
 * matching editor. Albums load only after the permission request, through SelAlbumLoadCallback.
 * Selection changes come back through ActivityCallbacks, which reach listShow, selAdapter and
 * albumAdapter through the static accessors. listShow holds the chosen paths and is mirrored in a
 * horizontal strip, where tapping an entry deselects it.
 */
package app.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumSelAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivitySelAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelAlbumActivity extends BaseAc<ActivitySelAlbumBinding>
{
    /**
     * Set by the caller before launch; here it only chooses which count text is shown.
     */
    public static boolean isVideo = false;
    /**
     * -1 until a caller sets it; with -1 no branch in onClickCallback matches, so the tool button
     * does nothing.
     */
    public static int kind = -1;
    private AlbumAdapter albumAdapter;
    private AlbumSelAdapter selAdapter;
    private boolean isMore = false;
    /**
     * Chosen paths in selection order. Editors receive index 0, or for kinds 5 and 10 this list
     * itself.
     */
    private List<String> listShow = new ArrayList<>();

    // Accessors used by the permission, loading and selection callbacks.
    public static AlbumAdapter getAlbumAdapter(SelAlbumActivity activity) {
        return activity.albumAdapter;
    }

    public static boolean getMore(SelAlbumActivity activity) {
        return activity.isMore;
    }

    public static List<String> getListShow(SelAlbumActivity activity) {
        return activity.listShow;
    }

    public static AlbumSelAdapter getSelAdapter(SelAlbumActivity activity) {
        return activity.selAdapter;
    }

    public static void reloadData(SelAlbumActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivAlbumSelBack.setOnClickListener(new FinishOnClickListener(this, 20));
        mDataBinding.ivAlbumSelTool.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(albumAdapter);

        // Splitting tools need at least two selected items
        isMore = kind == 5 || kind == 10;
        // Kinds 5 and 10 allow two selections; every other kind allows one.
        albumAdapter.multiSelect = isMore;
        albumAdapter.maxSelect = isMore ? 2 : 1;
        albumAdapter.selectCallback = new ActivityCallbacks(this, 7);

        mDataBinding.rvAlbumSel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new AlbumSelAdapter();
        mDataBinding.rvAlbumSel.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == selAdapter) {
            // Clears the selected flag on every album item, across all albums, whose path equals
            // the tapped strip entry, so the main list no longer shows it as checked.
            List<MyAlbumBean> mediaList = albumAdapter.getValidData();
            for (MyAlbumBean albumMediaBean : mediaList) {
                List<MyAlbumItemBean> list = albumMediaBean.items;
                for (MyAlbumItemBean albumMediaTempBean : list) {
                    if (albumMediaTempBean.getPath().equals(selAdapter.getItem(position))) {
                        albumMediaTempBean.selected = false;
                    }
                }
            }
            albumAdapter.notifyDataSetChanged();
            // Removes by value; listShow then feeds both the strip and the count text.
            listShow.remove(selAdapter.getItem(position));
            selAdapter.setList(listShow);
            selAdapter.notifyDataSetChanged();
            // The strip hides once the last selection is removed.
            mDataBinding.llAlbumSel.setVisibility(listShow.size() > 0 ? View.VISIBLE : View.GONE);
            if (isVideo) {
                // Kinds 10 and 5 use the two-item wording and the rest the single-item wording.
                // The current size is the format argument, so removing one of two picks passes
                // "1".
                mDataBinding.tvAlbumSelCount.setText(String.format(getString(kind == 10 ? R.string.tool_select_video2_text : R.string.tool_handle_video_text), listShow.size() + ""));
            } else {
                mDataBinding.tvAlbumSelCount.setText(String.format(getString(kind == 5 ? R.string.tool_select_picture2_text : R.string.tool_handle_picture_text), listShow.size() + ""));
            }
            // Keeps the adapter's selectedCount equal to listShow's size after a removal.
            albumAdapter.selectedCount = listShow.size();
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivAlbumSelTool) {
            // Each single-media kind uses the first chosen path and ignores the tap while nothing
            // is selected.
            if (kind == 0) {
                if (listShow.size() == 0) return;
                PictureCropActivity.imgPath = listShow.get(0);
                startActivity(PictureCropActivity.class);
            } else if (kind == 1) {
                if (listShow.size() == 0) return;
                PictureFilterActivity.imgPath = listShow.get(0);
                startActivity(PictureFilterActivity.class);
            } else if (kind == 2) {
                if (listShow.size() == 0) return;
                PictureAdjustActivity.imgPath = listShow.get(0);
                startActivity(PictureAdjustActivity.class);
            } else if (kind == 3) {
                if (listShow.size() == 0) return;
                PictureTextActivity.imgPath = listShow.get(0);
                startActivity(PictureTextActivity.class);
            } else if (kind == 4) {
                if (listShow.size() == 0) return;
                PictureDrawActivity.imgPath = listShow.get(0);
                startActivity(PictureDrawActivity.class);
            } else if (kind == 5) {
                // Split tools need both picks before they open.
                if (listShow.size() < 2) return;
                // The reference is passed, not a copy, so later changes to listShow are visible to
                // the editor.
                PictureSplitActivity.listSplit = listShow;
                startActivity(PictureSplitActivity.class);
            } else if (kind == 6) {
                if (listShow.size() == 0) return;
                VideoSpeedActivity.videoPath = listShow.get(0);
                startActivity(VideoSpeedActivity.class);
            } else if (kind == 7) {
                if (listShow.size() == 0) return;
                VideoCropActivity.videoPath = listShow.get(0);
                startActivity(VideoCropActivity.class);
            } else if (kind == 8) {
                if (listShow.size() == 0) return;
                VideoUpendActivity.videoPath = listShow.get(0);
                startActivity(VideoUpendActivity.class);
            } else if (kind == 9) {
                if (listShow.size() == 0) return;
                VideoCutActivity.videoPath = listShow.get(0);
                startActivity(VideoCutActivity.class);
            } else if (kind == 10) {
                if (listShow.size() < 2) return;
                // Same shared reference as for kind 5, here handed to the video splitter.
                VideoSplitActivity.listPath = listShow;
                startActivity(VideoSplitActivity.class);
            } else if (kind == 11) {
                if (listShow.size() == 0) return;
                VideoTextActivity.videoPath = listShow.get(0);
                startActivity(VideoTextActivity.class);
            }
        }
    }

    @Override
    public void initData() {
        // getData is private and, in this class, is called only from reloadData, so nothing is
        // loaded before the permission callback.
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.permission_tips)).callback(
            new SelAlbumPermissionCallback(this)).request();
    }

    private void getData() {
        RxUtil.create(new SelAlbumLoadCallback(this));
    }
}
