/*
 * Holds eight views of one layout as public final fields of an abstract ViewDataBinding. These
 * include two separate StkRecycleView lists, rvAlbum and rvAlbumSel, and three TextViews. The
 * protected constructor assigns each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container eventContainer;
    public final ImageView ivAlbumSelBack;
    public final LinearLayout llAlbumSel;
    /**
     * rvAlbum and rvAlbumSel are both StkRecycleView, so their argument order alone decides which
     * list each field refers to.
     */
    public final StkRecycleView rvAlbum;
    public final StkRecycleView rvAlbumSel;
    public final TextView emptyView;
    public final TextView tvAlbumSelCount;
    /**
     * This field is a TextView despite its prefix.
     */
    public final TextView ivAlbumSelTool;

    protected ActivitySelAlbumBinding(Object bindingComponent, View root, StkEvent1Container eventContainer,
            ImageView ivAlbumSelBack, LinearLayout llAlbumSel, StkRecycleView rvAlbum, StkRecycleView rvAlbumSel,
            TextView emptyView, TextView tvAlbumSelCount, TextView ivAlbumSelTool) {
        // 0 local fields, so no observables are tracked.
        super(bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.ivAlbumSelBack = ivAlbumSelBack;
        this.llAlbumSel = llAlbumSel;
        this.rvAlbum = rvAlbum;
        this.rvAlbumSel = rvAlbumSel;
        this.emptyView = emptyView;
        this.tvAlbumSelCount = tvAlbumSelCount;
        this.ivAlbumSelTool = ivAlbumSelTool;
    }
}
