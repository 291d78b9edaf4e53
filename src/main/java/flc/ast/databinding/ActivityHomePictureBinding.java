/*
 * Keeps final references to one layout's views: an event container, two image views, a linear
 * layout, a recycler list and five text views. These are set once by the subclass constructor. The
 * base binding is told to observe nothing, so the owning screen drives all updates.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomePictureBinding extends ViewDataBinding {
    public final StkEvent1Container eventContainer;
    public final ImageView ivBack;
    public final ImageView tvCancelEdit;
    public final LinearLayout llEditBar;
    public final StkRecycleView rvAlbum;
    public final TextView tvCollect;
    public final TextView tvDelete;
    public final TextView tvEncrypt;
    public final TextView tvNoData;
    public final TextView tvShare;

    /**
     * ivBack and tvCancelEdit are both ImageView, and the five trailing TextViews share a type
     * too. The argument order is the only thing tying each view to its field.
     */
    protected ActivityHomePictureBinding(Object bindingComponent, View root, StkEvent1Container eventContainer,
            ImageView ivBack, ImageView tvCancelEdit, LinearLayout llEditBar, StkRecycleView rvAlbum,
            TextView tvCollect, TextView tvDelete, TextView tvEncrypt, TextView tvNoData, TextView tvShare) {
        super(bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.ivBack = ivBack;
        this.tvCancelEdit = tvCancelEdit;
        this.llEditBar = llEditBar;
        this.rvAlbum = rvAlbum;
        this.tvCollect = tvCollect;
        this.tvDelete = tvDelete;
        this.tvEncrypt = tvEncrypt;
        this.tvNoData = tvNoData;
        this.tvShare = tvShare;
    }
}
