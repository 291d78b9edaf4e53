package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Binding for the video-viewing screen; ten ids are mapped, including a MyFullScreen view passed
 * last.
 */
public class ActivityLookVideoBindingImpl extends ActivityLookVideoBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362195, 1);
        sViewsWithIds.put(2131362196, 2);
        sViewsWithIds.put(2131361949, 3);
        sViewsWithIds.put(2131364012, 4);
        sViewsWithIds.put(2131362881, 5);
        sViewsWithIds.put(2131362267, 6);
        sViewsWithIds.put(2131362268, 7);
        sViewsWithIds.put(2131362580, 8);
        sViewsWithIds.put(2131362820, 9);
        sViewsWithIds.put(2131362819, 10);
    }

    /**
     * Four ImageViews and three TextViews are assigned positionally, so argument order must match
     * the superclass or fields swap silently.
     */
    public ActivityLookVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, SeekBar seekBar, TextView textView1, TextView textView2, TextView textView3,
            MyFullScreen fullScreen) {
        super(bindingComponent, root, event1Container, imageView1, imageView2, imageView3, imageView4, seekBar,
                textView1, textView2, textView3, fullScreen);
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
