/*
 * Holds final references to one layout's views: an event container, two image views, a rounded
 * image view and three text views. They are set once by the subclass, with no observed data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityLookPictureBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivCollect;
    public final RoundImageView ivImage;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvShare;

    /**
     * ivBack and ivCollect share a type, as do tvDelete, tvEdit and tvShare. Keep the argument
     * order identical to the caller's.
     */
    protected ActivityLookPictureBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivCollect, RoundImageView ivImage, TextView tvDelete, TextView tvEdit,
            TextView tvShare) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivImage = ivImage;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvShare = tvShare;
    }
}
