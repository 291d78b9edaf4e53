/*
 * Binds one dated album group to the item_album row. The stored date string is reformatted into
 * the header, and a fresh three-column grid with its own AlbumItemAdapter is filled with the
 * group's items. Taps inside that grid go to an EpEditorListener built from this provider and the
 * nested adapter.
 */
package app.provider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.EpEditorListener;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumItemAdapter;
import flc.ast.bean.MyAlbumBean;

import stark.common.basic.view.container.StkRecycleView;

public final class AlbumProvider extends BaseItemProvider {
    public final AlbumAdapter albumAdapter;

    public AlbumProvider(AlbumAdapter adapter) {
        albumAdapter = adapter;
    }

    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_album;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        MyAlbumBean myAlbumBean = (MyAlbumBean) o;
        // The date must parse with the pattern yyyy/MM/dd. It is shown as two-digit month/day plus
        // the full weekday name, so the year is dropped from the header.
        holder.setText(R.id.tvDate, TimeUtils.date2String(TimeUtils.string2Date(myAlbumBean.getDate(), "yyyy/MM/dd"), "MM/dd EEEE"));

        RecyclerView recyclerView = (StkRecycleView) holder.getView(R.id.rvAlbumItem);
        // A new layout manager and adapter are made on every bind, so a recycled holder never
        // keeps the previous group's grid or click target.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        AlbumItemAdapter albumItemAdapter = new AlbumItemAdapter();
        recyclerView.setAdapter(albumItemAdapter);
        albumItemAdapter.setOnItemClickListener(
                new EpEditorListener(15, AlbumProvider.this, albumItemAdapter));

        // The nested list is filled only after the listener is attached, so every shown cell is
        // clickable.
        albumItemAdapter.setList(myAlbumBean.items);
    }
}
