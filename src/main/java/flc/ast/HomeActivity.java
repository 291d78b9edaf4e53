/*
 * Hosts three tab fragments in one container and hides or shows the bottom bar in response to a
 * broadcast. initView wires the three tab labels to onClickCallback, registers the receiver and
 * opens tab 0. onDestroy unregisters the receiver before the base teardown. showTab marks one
 * label as selected and swaps the container's fragment synchronously.
 */
package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtaza.xlalbumguide.lib.XlAlbumGuider;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ToolFragment;

import stark.common.basic.utils.BroadcastReceiverUtil;

/**
 * The main screen: a bottom bar with the home, album and tools tabs. The sort panels broadcast
 * "ACTION_MODE"; while one is open (SHOW_TAB true) the bar hides, and it comes back when it closes.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * The fragments are built once and reused on every switch. Their order (0 home, 1 album, 2
     * tools) must match the indexes that onClickCallback passes to showTab.
     */
    private final Fragment[] tabs = {new HomeFragment(), new AlbumFragment(), new ToolFragment()};

    private final BroadcastReceiver modeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra reads as false, which leaves the bar visible.
            boolean showTab = intent.getBooleanExtra("SHOW_TAB", false);
            mDataBinding.llTab.setVisibility(showTab ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHome.setOnClickListener(this);
        mDataBinding.tvAlbum.setOnClickListener(this);
        mDataBinding.tvTool.setOnClickListener(this);
        // This registration pairs with the unregister call in onDestroy, so the receiver lives
        // exactly as long as the activity.
        BroadcastReceiverUtil.registerReceiver(modeReceiver, new IntentFilter("ACTION_MODE"));
        showTab(0);
    }

    @Override
    public void initData() {
        XlAlbumGuider.guideByM5(this);
    }

    @Override
    protected void onDestroy() {
        BroadcastReceiverUtil.unregisterReceiver(modeReceiver);
        super.onDestroy();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvHome) {
            showTab(0);
        } else if (id == R.id.tvAlbum) {
            showTab(1);
        } else if (id == R.id.tvTool) {
            showTab(2);
        }
    }

    private void showTab(int index) {
        mDataBinding.tvHome.setSelected(index == 0);
        mDataBinding.tvAlbum.setSelected(index == 1);
        mDataBinding.tvTool.setSelected(index == 2);
        // commitNow applies the replace before returning, so the next tap acts on a committed
        // state. replace drops whichever tab fragment flContainer held before.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, tabs[index]).commitNow();
    }
}
