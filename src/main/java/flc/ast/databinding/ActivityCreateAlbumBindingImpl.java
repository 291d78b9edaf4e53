/*
 * Holds the views of one layout and runs the dirty-flag cycle of an Android data binding that has
 * no variables. A static table maps view ids to slot indexes, and the constructor passes the views
 * to the base binding. invalidateAll marks the binding dirty and asks for a rebind.
 * executeBindings only clears that mark, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import flc.ast.R;

public class ActivityCreateAlbumBindingImpl extends ActivityCreateAlbumBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five slots, 1 to 5. A second container id gets slot 5, separate from the one at slot 2.
        sViewsWithIds.put(R.id.createAlbumBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.createAlbumEtAlbumName, 3);
        sViewsWithIds.put(R.id.createAlbumConfirm, 4);
        sViewsWithIds.put(R.id.container5, 5);
    }

    public ActivityCreateAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, StkEvent5Container event5Container, EditText editText,
            ImageView imageView, TextView textView) {
        super(bindingComponent, root, event1Container, event5Container, editText, imageView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a pending rebind: hasPendingBindings then returns true until
                // executeBindings writes 0.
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
