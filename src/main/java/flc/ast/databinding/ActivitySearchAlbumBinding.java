/*
 * Exposes six views of one layout as public final fields of an abstract ViewDataBinding: a
 * StkEvent1Container, an EditText, two ImageViews, a StkRecycleView and a TextView. Each field is
 * assigned once in the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySearchAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container eventContainer;
    public final EditText etAlbumSearch;
    public final ImageView ivAlbumSearch;
    public final ImageView ivAlbumSearchBack;
    public final StkRecycleView rvAlbumSearch;
    public final TextView emptyView;

    protected ActivitySearchAlbumBinding(Object bindingComponent, View root, StkEvent1Container eventContainer,
            EditText etAlbumSearch, ImageView ivAlbumSearch, ImageView ivAlbumSearchBack, StkRecycleView rvAlbumSearch,
            TextView emptyView) {
        // With 0 local fields nothing observable is watched, and the views are never rebound from
        // data here.
        super(bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.etAlbumSearch = etAlbumSearch;
        // ivAlbumSearch and ivAlbumSearchBack share the type ImageView, so swapping their
        // arguments compiles but exchanges the two fields.
        this.ivAlbumSearch = ivAlbumSearch;
        this.ivAlbumSearchBack = ivAlbumSearchBack;
        this.rvAlbumSearch = rvAlbumSearch;
        this.emptyView = emptyView;
    }
}
