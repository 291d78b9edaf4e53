/*
 * Implements an Android data binding for one layout with no bound variables, holding a crop view,
 * a touch image view and other view references. A static table maps view ids to slot indexes, and
 * the constructor forwards the views to the base binding. invalidateAll sets a dirty flag and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view, each under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityPictureCropBindingImpl extends ActivityPictureCropBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six slots, 1 to 6, so a new view id takes 7.
        sViewsWithIds.put(R.id.pictureCropIvBack, 1);
        sViewsWithIds.put(R.id.pictureCropIvSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.pictureCropIvImage, 4);
        sViewsWithIds.put(R.id.pictureCropCropView, 5);
        sViewsWithIds.put(R.id.rvRatio, 6);
    }

    /**
     * The crop view and the touch image view come before the two plain image views, matching the
     * base constructor's order.
     */
    public ActivityPictureCropBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, CropImageView cropImageView, ImageViewTouch imageViewTouch,
            ImageView imageView1, ImageView imageView2, StkRecycleView recycleView) {
        super(bindingComponent, root, event1Container, cropImageView, imageViewTouch, imageView1, imageView2,
                recycleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A value of 1 keeps hasPendingBindings true until executeBindings sets it back to
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
