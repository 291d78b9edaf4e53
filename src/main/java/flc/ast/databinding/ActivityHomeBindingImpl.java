/*
 * Concrete home-layout binding with no declared variables, so its whole binding cycle is a single
 * dirty flag. invalidateAll sets the flag and requests a rebind. executeBindings clears it, and
 * after that hasPendingBindings reports false.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding for the home screen with no declared variables.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.llTab, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.tvAlbum, 4);
        sViewsWithIds.put(R.id.tvTool, 5);
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout flContainer,
            LinearLayout llTab, TextView tvAlbum, TextView tvHome, TextView tvTool) {
        super(bindingComponent, root, flContainer, llTab, tvAlbum, tvHome, tvTool);
    }

    @Override
    public final void invalidateAll() {
        // Every access to mDirtyFlags here holds this object's monitor, so the 64-bit value is
        // read and written as one unit.
        synchronized(this) {
            // 0x1L is the only bit ever set; with no variables, it stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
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
