package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Binding for the password screen, the largest here with twenty mapped ids at indexes 1 through 20
 * and no variables.
 */
public class ActivityPasswordBindingImpl extends ActivityPasswordBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362207, 1);
        sViewsWithIds.put(2131362845, 2);
        sViewsWithIds.put(2131362846, 3);
        sViewsWithIds.put(2131362844, 4);
        sViewsWithIds.put(2131362843, 5);
        sViewsWithIds.put(2131361949, 6);
        sViewsWithIds.put(2131362345, 7);
        sViewsWithIds.put(2131362841, 8);
        sViewsWithIds.put(2131362837, 9);
        sViewsWithIds.put(2131362838, 10);
        sViewsWithIds.put(2131362839, 11);
        sViewsWithIds.put(2131362840, 12);
        sViewsWithIds.put(2131362021, 13);
        sViewsWithIds.put(2131362842, 14);
        sViewsWithIds.put(2131362346, 15);
        sViewsWithIds.put(2131362023, 16);
        sViewsWithIds.put(2131362016, 17);
        sViewsWithIds.put(2131362347, 18);
        sViewsWithIds.put(2131362853, 19);
        sViewsWithIds.put(2131362017, 20);
    }

    /**
     * Four EditTexts, three LinearLayouts and eleven TextViews are passed by position; any
     * reordering among the same type swaps which view each field holds without a compile error.
     */
    public ActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            EditText editText1, EditText editText2, EditText editText3, EditText editText4, ImageView imageView,
            LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(bindingComponent, root, event1Container, editText1, editText2, editText3, editText4, imageView,
                linearLayout1, linearLayout2, linearLayout3, textView1, textView2, textView3, textView4, textView5,
                textView6, textView7, textView8, textView9, textView10, textView11);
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
