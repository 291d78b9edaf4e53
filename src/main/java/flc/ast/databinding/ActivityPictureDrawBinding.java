/*
 * Keeps eight views of one layout, among them a DrawingView, a SeekBar and a StkRecycleView, as
 * public final fields on an abstract ViewDataBinding. The protected constructor sets each field
 * exactly once, so the references stay fixed for the binding's lifetime.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPictureDrawBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final RoundImageView ivImage;
    public final ImageView ivSave;
    public final DrawingView drawingView;
    public final RelativeLayout drawView;
    public final StkRecycleView rvColor;
    public final SeekBar sbPaintSize;

    protected ActivityPictureDrawBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, RoundImageView ivImage, ImageView ivSave, DrawingView drawingView,
            RelativeLayout drawView, StkRecycleView rvColor, SeekBar sbPaintSize) {
        // With zero local fields, no observable objects are watched, so field changes never mark
        // this binding dirty.
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivSave = ivSave;
        // drawingView and drawView are different types, DrawingView and RelativeLayout. Swapping
        // those two constructor arguments would not compile, but the two names are easy to confuse
        // when reading callers.
        this.drawingView = drawingView;
        this.drawView = drawView;
        this.rvColor = rvColor;
        this.sbPaintSize = sbPaintSize;
    }
}
