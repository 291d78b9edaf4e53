/*
 * Registers the tab's event-stat containers and click listeners. It hands the chosen action to the
 * next screen through static fields on that activity, set just before it starts.
 */
package flc.ast.fragment;

import android.view.View;

import app.ast.activity.SearchToolActivity;
import app.ast.activity.SelAlbumActivity;

import flc.ast.R;
import flc.ast.databinding.FragmentToolBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * The tools tab: the search box opens the tool search with its text, and each of the twelve tools
 * opens the media picker for it (kinds 0-5 pictures, 6-11 videos, as SearchToolActivity numbers
 * them).
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {

    /** The tool buttons in kind order. */
    private View[] tools;

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.ivSearch.setOnClickListener(this);
        // The array index is the kind passed on, so reordering this array changes which tool each
        // icon opens.
        tools = new View[]{mDataBinding.ivPictureCrop, mDataBinding.ivPictureFilter, mDataBinding.ivPictureAdjust,
                mDataBinding.ivPictureText, mDataBinding.ivPictureDraw, mDataBinding.ivPictureSplit,
                mDataBinding.ivVideoSpeed, mDataBinding.ivVideoCrop, mDataBinding.ivVideoUpend,
                mDataBinding.ivVideoCut, mDataBinding.ivVideoSplit, mDataBinding.ivVideoText};
        for (View tool : tools) {
            tool.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.ivSearch) {
            // Set before startActivity so the search screen can read the text when it starts.
            SearchToolActivity.searchText = mDataBinding.etSearch.getText().toString();
            startActivity(SearchToolActivity.class);
            return;
        }
        // For example, tapping ivVideoUpend matches index 8, so isVideo is true and kind is 8.
        for (int kind = 0; kind < tools.length; kind++) {
            if (view == tools[kind]) {
                SelAlbumActivity.isVideo = kind >= 6;
                SelAlbumActivity.kind = kind;
                startActivity(SelAlbumActivity.class);
            }
        }
    }
}
