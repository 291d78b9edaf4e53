/*
 * Holds final references to one layout's views: an event container, three image views, a rounded
 * image view, a linear layout, a recycler list and eight text views. The subclass constructor sets
 * all of them once. Because the base binding observes no data, every text, count or visibility
 * change is left to the screen that owns this binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivEdit;
    public final RoundImageView ivCover;
    public final LinearLayout editPanel;
    public final StkRecycleView rvAlbum;
    public final TextView tvCollection;
    public final TextView tvDelete;
    public final TextView tvMove;
    public final TextView layoutEmpty;
    public final TextView tvNoNum;
    public final TextView tvOkNum;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * Eight TextView parameters follow one another, from tvCollection to tvTitle, and ivAdd,
     * ivBack and ivEdit are three ImageViews in a row. Since only position maps views to fields,
     * the caller must pass them in exactly this order.
     */
    protected ActivityMyAlbumBinding(Object bindingComponent, View root, StkEvent1Container container, ImageView ivAdd,
            ImageView ivBack, ImageView ivEdit, RoundImageView ivCover, LinearLayout editPanel, StkRecycleView rvAlbum,
            TextView tvCollection, TextView tvDelete, TextView tvMove, TextView layoutEmpty, TextView tvNoNum,
            TextView tvOkNum, TextView tvShare, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivCover = ivCover;
        this.editPanel = editPanel;
        this.rvAlbum = rvAlbum;
        this.tvCollection = tvCollection;
        this.tvDelete = tvDelete;
        this.tvMove = tvMove;
        this.layoutEmpty = layoutEmpty;
        this.tvNoNum = tvNoNum;
        this.tvOkNum = tvOkNum;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }
}
