/*
 * Binds a layout with two event containers, a search field and thirteen image views, whose ids
 * sViewsWithIds maps to indices 1 to 16, and passes every view to the superclass. No variables or
 * observable fields exist; the only state is mDirtyFlags under the instance lock, set along with a
 * rebind request by invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import flc.ast.R;

public class FragmentToolBindingImpl extends FragmentToolBinding  {

    // view ids mapped to their binding indices
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two containers sit at 3 and 16, the search field at 1, and the image views fill the
        // remaining indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolEtSearch, 1);
        sViewsWithIds.put(R.id.toolIvSearch, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.toolIvPictureCrop, 4);
        sViewsWithIds.put(R.id.toolIvPictureFilter, 5);
        sViewsWithIds.put(R.id.toolIvPictureAdjust, 6);
        sViewsWithIds.put(R.id.toolIvPictureText, 7);
        sViewsWithIds.put(R.id.toolIvPictureDraw, 8);
        sViewsWithIds.put(R.id.toolIvPictureSplit, 9);
        sViewsWithIds.put(R.id.toolIvVideoSpeed, 10);
        sViewsWithIds.put(R.id.toolIvVideoCrop, 11);
        sViewsWithIds.put(R.id.toolIvVideoUpend, 12);
        sViewsWithIds.put(R.id.toolIvVideoCut, 13);
        sViewsWithIds.put(R.id.toolIvVideoSplit, 14);
        sViewsWithIds.put(R.id.toolIvVideoText, 15);
        sViewsWithIds.put(R.id.container5, 16);
    }

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            StkEvent5Container event5Container, EditText editText, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            ImageView imageView11, ImageView imageView12, ImageView imageView13) {
        // The StkEvent5Container follows the StkEvent1Container in the argument list; the thirteen
        // image views are forwarded by position, so their order must match the superclass
        // constructor.
        super(bindingComponent, root, container, event5Container, editText, imageView1, imageView2, imageView3,
                imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11,
                imageView12, imageView13);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks all bindings dirty before requestRebind schedules the pass that clears the
                // flag.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists whose change could require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole binding pass here, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
