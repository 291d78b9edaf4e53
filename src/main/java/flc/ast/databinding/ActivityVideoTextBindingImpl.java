/*
 * Holds the binding for a layout with an EditText, four ImageViews, an StkRecycleView, a SeekBar,
 * a TextView, a TextStickerView and a MyFullScreen in an StkEvent1Container, and passes them on to
 * ActivityVideoTextBinding. It binds nothing from data; mDirtyFlags records only whether a rebind
 * is pending. invalidateAll sets it to 1 and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings checks it for a nonzero value.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding {

    /**
     * Eleven ids map to indexes 1 through 11; R.id.stickerView is index 5 and R.id.videoTextEtText
     * is index 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.videoTextIvBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.stickerView, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.ivPreview, 8);
        sViewsWithIds.put(R.id.sbProgress, 9);
        sViewsWithIds.put(R.id.videoTextEtText, 10);
        sViewsWithIds.put(R.id.rvColor, 11);
    }

    public ActivityVideoTextBindingImpl(DataBindingComponent component, View view, StkEvent1Container container,
            EditText text, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            StkRecycleView recycleView, SeekBar bar, TextView textView, TextStickerView textStickerView,
            MyFullScreen screen) {
        super(component, view, container, text, imageView1, imageView2, imageView3, imageView4, recycleView, bar,
                textView, textStickerView, screen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set, so a check made in between already sees
        // the binding as pending.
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
        // Always reports the variable as set; nothing is stored.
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
            // No view is updated; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
