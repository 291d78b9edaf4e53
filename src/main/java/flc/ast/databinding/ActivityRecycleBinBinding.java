/*
 * Holds eight views of one layout, including a StkRecycleView, a LinearLayout and three TextViews,
 * as public final fields of an abstract ViewDataBinding. The protected constructor sets each field
 * once and tracks no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
    public final StkEvent1Container topBar;
    public final ImageView ivBack;
    public final ImageView ivMultiSelect;
    public final LinearLayout rlEdit;
    public final StkRecycleView rvRecycleBin;
    /**
     * ivDelete, ivRestore and tvNoData are all TextViews of the same type, so only the argument
     * order keeps them apart.
     */
    public final TextView ivDelete;
    public final TextView tvNoData;
    public final TextView ivRestore;

    protected ActivityRecycleBinBinding(Object bindingComponent, View root, StkEvent1Container topBar,
            ImageView ivBack, ImageView ivMultiSelect, LinearLayout rlEdit, StkRecycleView rvRecycleBin,
            TextView ivDelete, TextView tvNoData, TextView ivRestore) {
        super(bindingComponent, root, 0);
        this.topBar = topBar;
        this.ivBack = ivBack;
        this.ivMultiSelect = ivMultiSelect;
        this.rlEdit = rlEdit;
        this.rvRecycleBin = rvRecycleBin;
        this.ivDelete = ivDelete;
        this.tvNoData = tvNoData;
        this.ivRestore = ivRestore;
    }
}
