/*
 * Searches a fixed list of twelve editing tools, six image and six video, shown in a four-column
 * grid. startSearch keeps the tools whose display name contains the query, shows a progress dialog
 * and posts a SearchResultRunnable one second later; that task reaches the adapter through
 * getToolAdapter. Tapping a tool writes its video flag and kind into SelAlbumActivity's static
 * fields and opens it so the user can pick media.
 */
package app.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.task.SearchResultRunnable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ToolAdapter;
import flc.ast.bean.MyToolBean;
import flc.ast.databinding.ActivitySearchToolBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class SearchToolActivity extends BaseAc<ActivitySearchToolBinding>
{
    /**
     * Static, so the query survives across instances; initData replays it when it is non-empty.
     */
    public static String searchText = "";
    private ToolAdapter toolAdapter;
    /**
     * Filled once in initData and never changed afterwards; startSearch only reads it.
     */
    private List<MyToolBean> listTool = new ArrayList<>();

    // Accessor used by the delayed search result task.
    public static ToolAdapter getToolAdapter(SearchToolActivity activity) {
        return activity.toolAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_tool;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivToolSearchBack.setOnClickListener(new FinishOnClickListener(this, 19));
        mDataBinding.ivToolSearch.setOnClickListener(this);
        mDataBinding.rvToolSearch.setLayoutManager(new GridLayoutManager(mContext, 4));
        toolAdapter = new ToolAdapter();
        mDataBinding.rvToolSearch.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The kind values 0 to 11 are what SelAlbumActivity.onClickCallback branches on. The last
        // argument is false for kinds 0 to 5 and true for kinds 6 to 11.
        listTool.add(new MyToolBean(R.drawable.t1, 0, getString(R.string.tool_adjust), false));
        listTool.add(new MyToolBean(R.drawable.t2, 1, getString(R.string.tool_filter), false));
        listTool.add(new MyToolBean(R.drawable.t3, 2, getString(R.string.tool_band_erasing), false));
        listTool.add(new MyToolBean(R.drawable.t4, 3, getString(R.string.tool_text), false));
        listTool.add(new MyToolBean(R.drawable.t5, 4, getString(R.string.tool_graffiti), false));
        listTool.add(new MyToolBean(R.drawable.t6, 5, getString(R.string.tool_split_picture), false));
        listTool.add(new MyToolBean(R.drawable.v1, 6, getString(R.string.title_speed), true));
        listTool.add(new MyToolBean(R.drawable.v2, 7, getString(R.string.title_crop), true));
        listTool.add(new MyToolBean(R.drawable.v3, 8, getString(R.string.title_reverse), true));
        listTool.add(new MyToolBean(R.drawable.v4, 9, getString(R.string.title_cut), true));
        listTool.add(new MyToolBean(R.drawable.v5, 10, getString(R.string.title_split), true));
        listTool.add(new MyToolBean(R.drawable.v6, 11, getString(R.string.title_text), true));

        // Runs only after listTool is filled, because startSearch filters that list; an empty
        // stored query skips the search.
        if (TextUtils.isEmpty(searchText)) return;
        mDataBinding.etToolSearch.setText(searchText);
        startSearch();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivToolSearch) {
            // Stored before the empty check, so an empty submit also clears the query that
            // initData would replay.
            searchText = mDataBinding.etToolSearch.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.text_content);
                return;
            }
            startSearch();
        }
    }

    private void startSearch() {
        showDialog(getString(R.string.dialog_progress_message));
        List<MyToolBean> searchList = new ArrayList<>();
        for (MyToolBean item : listTool) {
            String name = item.getName();
            // Compares against the resource string shown to the user, case-sensitively, so a query
            // must match the displayed wording and case.
            if (name.contains(searchText)) {
                searchList.add(item);
            }
        }

        Handler handler = new Handler();
        // The matches reach SearchResultRunnable after a fixed one-second delay, with the progress
        // dialog showing meanwhile.
        handler.postDelayed(new SearchResultRunnable(8, this, searchList), 1000);

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyToolBean item = (MyToolBean) adapter.getItem(position);
        // isVideo selects video mode, and kind carries the tool kind (0–11).
        gotoSelAlbum(item.isVideo, item.kind);
    }

    private void gotoSelAlbum(boolean video, int kind) {
        // Both static fields must be set before startActivity, because SelAlbumActivity reads them
        // in initView.
        SelAlbumActivity.isVideo = video;
        SelAlbumActivity.kind = kind;
        startActivity(SelAlbumActivity.class);
    }
}
