/*
 * Implements an Android data binding for a layout with no bound variables, keeping only view
 * references and a dirty flag. A static table maps each view id to a slot index, and the
 * constructor forwards the views to the base binding. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it without writing to any view, and hasPendingBindings reports
 * it, all under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityLookPictureBindingImpl extends ActivityLookPictureBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven slots, 1 to 7, so a new view id takes 8.
        sViewsWithIds.put(R.id.lookPictureIvBack, 1);
        sViewsWithIds.put(R.id.lookPictureIvCollect, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.lookPictureIvImage, 4);
        sViewsWithIds.put(R.id.lookPictureTvShare, 5);
        sViewsWithIds.put(R.id.lookPictureTvEdit, 6);
        sViewsWithIds.put(R.id.lookPictureTvDelete, 7);
    }

    /**
     * The two plain image views, the rounded image view and the three text views are passed in the
     * base constructor's order. The two plain image views differ only by position.
     */
    public ActivityLookPictureBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView imageView1, ImageView imageView2,
            RoundImageView roundImageView, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, event1Container, imageView1, imageView2, roundImageView, textView1, textView2,
                textView3);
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
