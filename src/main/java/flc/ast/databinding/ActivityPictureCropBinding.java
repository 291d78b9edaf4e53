/*
 * Holds six views of one layout as public final fields of an abstract ViewDataBinding. The
 * protected constructor fills each field once, so a concrete subclass decides where each view
 * comes from, and the references never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPictureCropBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final CropImageView cropView;
    public final ImageViewTouch ivImage;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final StkRecycleView rvRatio;

    protected ActivityPictureCropBinding(Object bindingComponent, View root, StkEvent1Container container,
            CropImageView cropView, ImageViewTouch ivImage, ImageView ivBack, ImageView ivSave,
            StkRecycleView rvRatio) {
        // Passing 0 as the local field count means this binding tracks no observable fields, so no
        // data change can schedule a rebind through it.
        super(bindingComponent, root, 0);
        this.container = container;
        this.cropView = cropView;
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rvRatio = rvRatio;
    }
}
