/*
 * Holds the binding for a layout with four ImageViews, a MyCutView, an StkRecycleView, a SeekBar,
 * a TextView and a MyFullScreen, and passes them to ActivityVideoCropBinding. Binding work is
 * limited to one flag in mDirtyFlags, changed under this object's lock. invalidateAll writes 1 and
 * then requests a rebind, executeBindings writes 0, and hasPendingBindings reports whether the
 * value differs from 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyCutView;
import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding {

    /**
     * Ten ids map to indexes 1 through 10, each to its own index; R.id.container is index 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.videoCropBack, 1);
        sViewsWithIds.put(R.id.videoCropSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.videoCropCutView, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.ivPreview, 8);
        sViewsWithIds.put(R.id.sbProgress, 9);
        sViewsWithIds.put(R.id.rvRatio, 10);
    }

    public ActivityVideoCropBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            MyCutView cutView, StkRecycleView recycleView, SeekBar bar, TextView textView, MyFullScreen screen) {
        super(component, view, container, imageView1, imageView2, imageView3, imageView4, cutView, recycleView, bar,
                textView, screen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one bit this class sets; hasPendingBindings treats any nonzero value
                // as pending.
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
        // Any id is accepted and true is returned, with the value not kept anywhere.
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
            // After this write, hasPendingBindings returns false until the flag is set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
