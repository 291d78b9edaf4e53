/*
 * Gives typed, final access to the views of one inflated layout: two recycler lists, three text
 * views, an image view, a linear layout and an event container. The subclass constructor fills
 * these fields once. Nothing here observes data, so the owning screen must make every change by
 * hand.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAddAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView back;
    public final LinearLayout selectedLayout;
    public final StkRecycleView rvAlbum;
    public final StkRecycleView rvSelected;
    public final TextView emptyView;
    public final TextView tvSelectedCount;
    public final TextView confirm;

    /**
     * rvAlbum and rvSelected are adjacent parameters of the same type. Swapping them at the call
     * site would still compile but would bind each field to the other list.
     */
    protected ActivityAddAlbumBinding(Object bindingComponent, View root, StkEvent1Container event1Container,
            ImageView back, LinearLayout selectedLayout, StkRecycleView rvAlbum, StkRecycleView rvSelected,
            TextView emptyView, TextView tvSelectedCount, TextView confirm) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.back = back;
        this.selectedLayout = selectedLayout;
        this.rvAlbum = rvAlbum;
        this.rvSelected = rvSelected;
        this.emptyView = emptyView;
        this.tvSelectedCount = tvSelectedCount;
        this.confirm = confirm;
    }
}
