/*
 * Binds a layout whose view ids are listed in sViewsWithIds, handing each view to the superclass,
 * and keeps no bound variables. Its only state is mDirtyFlags, read and written under the instance
 * lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings clears it without changing any view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding  {

    // view ids mapped to their binding indices
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get fixed indices 1 to 10 in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoUpendIvBack, 1);
        sViewsWithIds.put(R.id.ivExport, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.ivPreview, 7);
        sViewsWithIds.put(R.id.sbProgress, 8);
        sViewsWithIds.put(R.id.tvOriginal, 9);
        sViewsWithIds.put(R.id.tvUpend, 10);
    }

    public ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, SeekBar seekBar,
            TextView textView1, TextView textView2, TextView textView3, MyFullScreen fullScreen) {
        // Views go to the superclass unchanged, in the order its constructor expects; swapping two
        // arguments of the same type would still compile but bind the wrong views.
        super(bindingComponent, root, container, imageView1, imageView2, imageView3, imageView4, seekBar, textView1,
                textView2, textView3, fullScreen);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind so the scheduled pass finds pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
}
