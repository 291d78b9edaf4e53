/*
 * Declares the views of the tool tab layout as final fields, each set once by the protected
 * constructor from the views it is given. ToolFragment reads them to register the two containers
 * for event stats, to take the search text and to attach click listeners to the search button and
 * the twelve tool icons.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentToolBinding extends ViewDataBinding {
    /**
     * Given to EventStatProxy.statEvent1 by ToolFragment.
     */
    public final StkEvent1Container container;
    /**
     * Given to EventStatProxy.statEvent5 by ToolFragment.
     */
    public final StkEvent5Container container5;
    /**
     * Its text is read only when the search button is tapped.
     */
    public final EditText etSearch;
    /**
     * The icon fields are in alphabetical order, which is not the kind order ToolFragment's tools
     * array uses; kind 0 is ivPictureCrop, not ivPictureAdjust.
     */
    public final ImageView ivPictureAdjust;
    public final ImageView ivPictureCrop;
    public final ImageView ivPictureDraw;
    public final ImageView ivPictureFilter;
    public final ImageView ivPictureSplit;
    public final ImageView ivPictureText;
    public final ImageView ivSearch;
    public final ImageView ivVideoCrop;
    public final ImageView ivVideoCut;
    public final ImageView ivVideoSpeed;
    public final ImageView ivVideoSplit;
    public final ImageView ivVideoText;
    public final ImageView ivVideoUpend;

    protected FragmentToolBinding(Object bindingComponent, View root, StkEvent1Container container,
            StkEvent5Container container5, EditText etSearch, ImageView ivPictureAdjust, ImageView ivPictureCrop,
            ImageView ivPictureDraw, ImageView ivPictureFilter, ImageView ivPictureSplit, ImageView ivPictureText,
            ImageView ivSearch, ImageView ivVideoCrop, ImageView ivVideoCut, ImageView ivVideoSpeed,
            ImageView ivVideoSplit, ImageView ivVideoText, ImageView ivVideoUpend) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.container5 = container5;
        this.etSearch = etSearch;
        this.ivPictureAdjust = ivPictureAdjust;
        this.ivPictureCrop = ivPictureCrop;
        this.ivPictureDraw = ivPictureDraw;
        this.ivPictureFilter = ivPictureFilter;
        this.ivPictureSplit = ivPictureSplit;
        this.ivPictureText = ivPictureText;
        this.ivSearch = ivSearch;
        this.ivVideoCrop = ivVideoCrop;
        this.ivVideoCut = ivVideoCut;
        this.ivVideoSpeed = ivVideoSpeed;
        this.ivVideoSplit = ivVideoSplit;
        this.ivVideoText = ivVideoText;
        this.ivVideoUpend = ivVideoUpend;
    }
}
