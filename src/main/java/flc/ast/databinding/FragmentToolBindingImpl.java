package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding for the tool fragment layout; it holds sixteen views but binds no variables.
 */
public class FragmentToolBindingImpl extends FragmentToolBinding  {

    // view ids mapped to their binding indices
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 16 follow the order of the constructor arguments after the root container;
        // the ids and indices must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362026, 1);
        sViewsWithIds.put(2131362260, 2);
        sViewsWithIds.put(2131361949, 3);
        sViewsWithIds.put(2131362216, 4);
        sViewsWithIds.put(2131362223, 5);
        sViewsWithIds.put(2131362209, 6);
        sViewsWithIds.put(2131362236, 7);
        sViewsWithIds.put(2131362219, 8);
        sViewsWithIds.put(2131362230, 9);
        sViewsWithIds.put(2131362269, 10);
        sViewsWithIds.put(2131362261, 11);
        sViewsWithIds.put(2131362281, 12);
        sViewsWithIds.put(2131362264, 13);
        sViewsWithIds.put(2131362272, 14);
        sViewsWithIds.put(2131362278, 15);
        sViewsWithIds.put(2131361950, 16);
    }

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            StkEvent5Container event5Container, EditText editText, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            ImageView imageView11, ImageView imageView12, ImageView imageView13) {
        super(bindingComponent, root, container, event5Container, editText, imageView1, imageView2, imageView3,
                imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11,
                imageView12, imageView13);
    }

    @Override
    public final void invalidateAll() {
        // Sets the single dirty bit under the lock, then schedules a rebind outside it so the lock
        // is not held during that call.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, so no unknown-variable error can arise.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, executing bindings only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
