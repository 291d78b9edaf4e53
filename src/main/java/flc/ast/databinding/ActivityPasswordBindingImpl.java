/*
 * Implements an Android data binding for a layout with many input and text views but no bound
 * variables. A static table maps each view id to a slot index, and the constructor passes the
 * views to the base binding. invalidateAll sets a dirty flag and requests a rebind,
 * hasPendingBindings checks it, and executeBindings clears it without changing any view. The flag
 * is read and written only while holding the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twenty slots, 1 to 20 without gaps, so a new view id takes 21. Reusing an id would
        // replace its slot, since SparseIntArray keeps one value per key.
        sViewsWithIds.put(R.id.passwordIvBack, 1);
        sViewsWithIds.put(R.id.passwordTvTitle, 2);
        sViewsWithIds.put(R.id.tvVerify, 3);
        sViewsWithIds.put(R.id.tvSave, 4);
        sViewsWithIds.put(R.id.tvGoQuestion, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.passwordPasswordLayout, 7);
        sViewsWithIds.put(R.id.passwordTvHint, 8);
        sViewsWithIds.put(R.id.passwordTvNum1, 9);
        sViewsWithIds.put(R.id.passwordTvNum2, 10);
        sViewsWithIds.put(R.id.passwordTvNum3, 11);
        sViewsWithIds.put(R.id.passwordTvNum4, 12);
        sViewsWithIds.put(R.id.passwordEtPassword, 13);
        sViewsWithIds.put(R.id.passwordTvError, 14);
        sViewsWithIds.put(R.id.passwordSetQuestionLayout, 15);
        sViewsWithIds.put(R.id.passwordEtProblem, 16);
        sViewsWithIds.put(R.id.passwordEtAnswer, 17);
        sViewsWithIds.put(R.id.passwordVerifyQuestionLayout, 18);
        sViewsWithIds.put(R.id.passwordTvQuestion, 19);
        sViewsWithIds.put(R.id.passwordEtVerifyAnswer, 20);
    }

    /**
     * The views pass through in order: four edit texts, one image view, three linear layouts and
     * eleven text views, after the event container. Views of the same type differ only by
     * position.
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
        // The lock makes the long write atomic and visible, so hasPendingBindings sees 0 or 1 and
        // never a torn value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After invalidateAll it is 1, so this returns
            // true; after executeBindings it is 0, so this returns false.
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
