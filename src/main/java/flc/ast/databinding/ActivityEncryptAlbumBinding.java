/*
 * Gives typed, final access to one layout's views: a search field, three image views, two linear
 * layouts, a recycler list and five text views. The abstract class only stores what the subclass
 * constructor hands in. The base binding is told there is nothing observable to watch, so the
 * owning screen must make every text or visibility change itself.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityEncryptAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final EditText etSearch;
    public final ImageView create;
    public final ImageView back;
    public final ImageView search;
    public final LinearLayout sort;
    public final LinearLayout sortLayout;
    public final StkRecycleView rvAlbum;
    public final TextView emptyView;
    public final TextView tvSort;
    public final TextView sortName;
    public final TextView sortDate;
    public final TextView sortContent;

    /**
     * The five TextViews and three ImageViews are passed by position among same-typed neighbours.
     * Reordering them still compiles but would, for example, wire sortName to sortDate's view.
     */
    protected ActivityEncryptAlbumBinding(Object bindingComponent, View root, StkEvent1Container event1Container,
            EditText etSearch, ImageView create, ImageView back, ImageView search, LinearLayout sort,
            LinearLayout sortLayout, StkRecycleView rvAlbum, TextView emptyView, TextView tvSort, TextView sortName,
            TextView sortDate, TextView sortContent) {
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.etSearch = etSearch;
        this.create = create;
        this.back = back;
        this.search = search;
        this.sort = sort;
        this.sortLayout = sortLayout;
        this.rvAlbum = rvAlbum;
        this.emptyView = emptyView;
        this.tvSort = tvSort;
        this.sortName = sortName;
        this.sortDate = sortDate;
        this.sortContent = sortContent;
    }
}
