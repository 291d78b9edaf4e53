/*
 * Binds one dated group to the item_home row. Its shape is like the album row, but it also shows a
 * per-group check mark while the owning HomeAdapter is in edit mode. Each bind builds a new
 * three-column HomeItemAdapter grid for the group's items. Its clicks go to an AppEventHandler
 * that also receives the group bean and this row's holder.
 */
package app.provider;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.HomeAdapter;
import flc.ast.adapter.HomeItemAdapter;
import flc.ast.bean.MyAlbumBean;

import app.stream.AppEventHandler;

import stark.common.basic.view.container.StkRecycleView;

public final class HomeProvider extends BaseItemProvider {
    public final HomeAdapter homeAdapter;

    public HomeProvider(HomeAdapter adapter) {
        homeAdapter = adapter;
    }

    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_home;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        MyAlbumBean myAlbumBean = (MyAlbumBean) o;
        holder.setText(R.id.tvHomeDate, TimeUtils.date2String(TimeUtils.string2Date(myAlbumBean.getDate(), "yyyy/MM/dd"), "MM/dd EEEE"));

        // The edit flag is read from the shared HomeAdapter on each bind. Toggling it only changes
        // the rows once they are rebound.
        if (homeAdapter.editMode) {
            holder.getView(R.id.ivSelectHome).setVisibility(View.VISIBLE);
            // Both branches set an icon explicitly, so a recycled holder cannot show the check
            // state of a different group.
            if (myAlbumBean.selected) {
                holder.setImageResource(R.id.ivSelectHome, R.drawable.ic_check_on);
            } else {
                holder.setImageResource(R.id.ivSelectHome, R.drawable.ic_check_off);
            }
        } else {
            // GONE rather than INVISIBLE, so the check mark takes no space outside edit mode.
            holder.getView(R.id.ivSelectHome).setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (StkRecycleView) holder.getView(R.id.rvHomeItem);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter();
        recyclerView.setAdapter(homeItemAdapter);
        // The handler gets the group bean and holder as well as the nested adapter, so a tap
        // inside the grid can act on this row.
        homeItemAdapter.setOnItemClickListener(
                new AppEventHandler(HomeProvider.this, homeItemAdapter, myAlbumBean, holder));

        homeItemAdapter.setList(myAlbumBean.items);
    }
}
