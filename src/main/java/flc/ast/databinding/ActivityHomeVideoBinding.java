/*
 * Keeps final references to one layout's views: an event container, two image views, a linear
 * layout, a recycler list and five text views. The subclass constructor supplies them once. Since
 * the base binding observes nothing, the owning screen must push every change to these views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeVideoBinding extends ViewDataBinding {
    public final StkEvent1Container eventContainer;
    public final ImageView ivBack;
    public final ImageView tvVideoCancelEdit;
    public final LinearLayout llEditBar;
    public final StkRecycleView rvAlbum;
    public final TextView tvVideoCollect;
    public final TextView tvVideoDelete;
    public final TextView tvVideoEncrypt;
    public final TextView emptyView;
    public final TextView tvVideoShare;

    /**
     * Same-typed runs such as ivBack and tvVideoCancelEdit, or the five TextViews from
     * tvVideoCollect to tvVideoShare, are matched by position only. Any reordering compiles
     * silently.
     */
    protected ActivityHomeVideoBinding(Object bindingComponent, View root, StkEvent1Container eventContainer,
            ImageView ivBack, ImageView tvVideoCancelEdit, LinearLayout llEditBar, StkRecycleView rvAlbum,
            TextView tvVideoCollect, TextView tvVideoDelete, TextView tvVideoEncrypt, TextView emptyView,
            TextView tvVideoShare) {
        super(bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.ivBack = ivBack;
        this.tvVideoCancelEdit = tvVideoCancelEdit;
        this.llEditBar = llEditBar;
        this.rvAlbum = rvAlbum;
        this.tvVideoCollect = tvVideoCollect;
        this.tvVideoDelete = tvVideoDelete;
        this.tvVideoEncrypt = tvVideoEncrypt;
        this.emptyView = emptyView;
        this.tvVideoShare = tvVideoShare;
    }
}
