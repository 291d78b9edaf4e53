/*
 * Has the same shape as the album search binding: six views of one layout stored as public final
 * fields of an abstract ViewDataBinding. They are a StkEvent1Container, an EditText, two
 * ImageViews, a StkRecycleView and a TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchToolBinding extends ViewDataBinding {
    public final StkEvent1Container eventContainer;
    public final EditText etToolSearch;
    public final ImageView ivToolSearch;
    public final ImageView ivToolSearchBack;
    public final StkRecycleView rvToolSearch;
    public final TextView emptyView;

    protected ActivitySearchToolBinding(Object bindingComponent, View root, StkEvent1Container eventContainer,
            EditText etToolSearch, ImageView ivToolSearch, ImageView ivToolSearchBack, StkRecycleView rvToolSearch,
            TextView emptyView) {
        // Zero local fields, so this binding observes no data objects.
        super(bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.etToolSearch = etToolSearch;
        // ivToolSearch and ivToolSearchBack are both ImageViews, so only their argument order
        // decides which field gets which view.
        this.ivToolSearch = ivToolSearch;
        this.ivToolSearchBack = ivToolSearchBack;
        this.rvToolSearch = rvToolSearch;
        this.emptyView = emptyView;
    }
}
