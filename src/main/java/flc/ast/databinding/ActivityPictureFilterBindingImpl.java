/*
 * Holds the binding for a layout with two ImageViews, a RoundImageView and an StkRecycleView,
 * which the constructor passes straight to ActivityPictureFilterBinding. Binding work reduces to a
 * one-bit dirty state in mDirtyFlags. invalidateAll sets it to 1 and asks for a rebind,
 * executeBindings resets it to 0 without touching any view, and hasPendingBindings reports whether
 * it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityPictureFilterBindingImpl extends ActivityPictureFilterBinding {

    /**
     * Five ids map to indexes 1 through 5; R.id.container is index 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.pictureFilterIvBack, 1);
        sViewsWithIds.put(R.id.pictureFilterIvSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.pictureFilterIvImage, 4);
        sViewsWithIds.put(R.id.pictureFilterRvFilter, 5);
    }

    public ActivityPictureFilterBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView imageView1, RoundImageView roundImageView, ImageView imageView2, StkRecycleView recycleView) {
        super(component, view, container, imageView1, roundImageView, imageView2, recycleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read takes the same lock as the writes, so it sees a flag that invalidateAll set on
        // another thread.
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
    // dirty flag
    public long mDirtyFlags;
}
