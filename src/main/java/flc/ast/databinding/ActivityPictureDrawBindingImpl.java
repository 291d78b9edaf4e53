/*
 * Holds the binding for a layout whose views include a DrawingView, a SeekBar and an
 * StkRecycleView, and passes those views to the ActivityPictureDrawBinding superclass. No values
 * are bound. The only state is mDirtyFlags, which invalidateAll sets to 1 and executeBindings
 * clears to 0, each under this object's lock. hasPendingBindings reads that flag, so it stays true
 * from an invalidateAll until the next executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityPictureDrawBindingImpl extends ActivityPictureDrawBinding {

    /**
     * Eight ids map to indexes 1 through 8, each id to its own index; R.id.container is index 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.pictureDrawIvBack, 1);
        sViewsWithIds.put(R.id.pictureDrawIvSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.pictureDrawDrawView, 4);
        sViewsWithIds.put(R.id.pictureDrawIvImage, 5);
        sViewsWithIds.put(R.id.pictureDrawDrawingView, 6);
        sViewsWithIds.put(R.id.pictureDrawSbPaintSize, 7);
        sViewsWithIds.put(R.id.rvColor, 8);
    }

    public ActivityPictureDrawBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView imageView1, RoundImageView roundImageView, ImageView imageView2, DrawingView drawingView,
            RelativeLayout layout, StkRecycleView recycleView, SeekBar bar) {
        super(component, view, container, imageView1, roundImageView, imageView2, drawingView, layout, recycleView,
                bar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the lock is released, so the lock covers just the
        // flag write.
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
        // Any variableId is reported as set, but nothing is stored.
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
