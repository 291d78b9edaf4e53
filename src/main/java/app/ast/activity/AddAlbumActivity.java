/*
 * Lets the user pick up to nine images from the device albums and hands the chosen paths back to
 * the screen that started it. initData asks for media permission first. getData, the static
 * accessors and refreshData give helper classes in this package access to the adapters and to
 * listShow, which both lists share. Tapping a thumbnail in the selected strip clears that path
 * from the album list and from listShow. Confirming returns listShow as the LIST_ADD extra with
 * RESULT_OK and closes the screen.
 */
package app.ast.activity;

import android.app.Activity;
import android.content.Intent;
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
import flc.ast.databinding.ActivityAddAlbumBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddAlbumActivity extends BaseAc<ActivityAddAlbumBinding> {

    /**
     * Paths picked so far, in the order they were added. The selected strip shows this list, and
     * confirm returns it as the result.
     */
    private List<String> listShow = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private AlbumSelAdapter selAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_add_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.back.setOnClickListener(new FinishOnClickListener(this, 0));
        mDataBinding.confirm.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        // The album list takes several picks, capped at 9 through the adapter's maxSelect. Picks
        // there are reported through selectCallback, not through onItemClickCallback.
        albumAdapter.multiSelect = true;
        albumAdapter.maxSelect = 9;
        albumAdapter.selectCallback = new ActivityCallbacks(this, 0);
        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new AlbumSelAdapter();
        mDataBinding.rvSelected.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.addAlbumConfirm) {
            // With nothing picked, the tap is ignored, so the caller never gets an empty list
            // back.
            if (listShow.size() == 0){
                return;
            }
            Intent intent = new Intent();
            // The cast lets the whole list travel as one extra. ArrayList is Serializable, so the
            // cast holds for the list created above.
            intent.putExtra("LIST_ADD", (Serializable) listShow);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only taps in the selected strip are handled here.
        if (adapter == selAdapter) {
            // Deselect the removed path in the album list as well
            List<MyAlbumBean> albumBeans = albumAdapter.getValidData();
            for (MyAlbumBean albumBean : albumBeans) {
                List<MyAlbumItemBean> itemBeans = albumBean.items;
                for (MyAlbumItemBean itemBean : itemBeans) {
                    if (itemBean.getPath().equals(selAdapter.getItem(position))){
                        itemBean.selected = false;
                    }
                }
            }
            albumAdapter.notifyDataSetChanged();
            // The removal comes after the loop, because the loop still needs
            // selAdapter.getItem(position) to name the path being removed.
            listShow.remove(selAdapter.getItem(position));
            selAdapter.setList(listShow);
            selAdapter.notifyDataSetChanged();
            // Hides the strip once the last path is gone and shows the new count. It also keeps
            // albumAdapter.selectedCount equal to the number of picked paths.
            mDataBinding.selectedLayout.setVisibility(listShow.size() <= 0 ? View.GONE : View.VISIBLE);
            mDataBinding.tvSelectedCount.setText(String.format(getString(R.string.home_image_number), listShow.size() + ""));
            albumAdapter.selectedCount = listShow.size();
        }
    }

    private void getPermission() {
        // Asks for the combined image and video permission with a rationale string. What happens
        // on a grant is up to AddAlbumPermissionCallback.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.permission_tip_media))
                .callback(new AddAlbumPermissionCallback(this)).request();
    }

    private void getData() {
        // Loading runs through RxUtil with AddAlbumLoadCallback, which is given this activity.
        RxUtil.create(new AddAlbumLoadCallback(this));
    }

    // Static accessors used by the helper classes in this package
    public static AlbumAdapter getAlbumAdapter(AddAlbumActivity activity) {
        return activity.albumAdapter;
    }

    public static List getListShow(AddAlbumActivity activity) {
        return activity.listShow;
    }

    public static AlbumSelAdapter getSelAdapter(AddAlbumActivity activity) {
        return activity.selAdapter;
    }

    /**
     * getData is private, so refreshData is the only way in from outside the class.
     */
    public static void refreshData(AddAlbumActivity activity) {
        activity.getData();
    }
}
