/*
 * Binds five views of one layout, including a RoundImageView and a StkRecycleView, to public final
 * fields of an abstract ViewDataBinding that only a subclass can create through the protected
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPictureFilterBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final RoundImageView ivImage;
    public final ImageView ivSave;
    public final StkRecycleView rvFilter;

    protected ActivityPictureFilterBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, RoundImageView ivImage, ImageView ivSave, StkRecycleView rvFilter) {
        // The 0 means there are no observable local fields, so the binding itself never listens
        // for data changes.
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivSave = ivSave;
        this.rvFilter = rvFilter;
    }
}
