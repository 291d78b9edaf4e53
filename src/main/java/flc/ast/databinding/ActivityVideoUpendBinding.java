/*
 * Holds ten views of one layout as public final fields of an abstract ViewDataBinding: a
 * StkEvent1Container, four ImageViews, a SeekBar, three TextViews and a MyFullScreen. Each field
 * is set once in the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView ivPlay;
    public final ImageView ivPreview;
    public final ImageView ivBack;
    /**
     * ivExport sits in the slot where the other video bindings have ivSave.
     */
    public final ImageView ivExport;
    public final SeekBar sbProgress;
    public final TextView tvTime;
    /**
     * tvOriginal, tvUpend and tvTime are all TextViews, so their order in the constructor call
     * keeps each field on its view.
     */
    public final TextView tvOriginal;
    public final TextView tvUpend;
    public final MyFullScreen videoView;

    protected ActivityVideoUpendBinding(Object bindingComponent, View root, StkEvent1Container event1Container,
            ImageView ivPlay, ImageView ivPreview, ImageView ivBack, ImageView ivExport, SeekBar sbProgress,
            TextView tvTime, TextView tvOriginal, TextView tvUpend, MyFullScreen videoView) {
        // Passing 0 registers no observable local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivPlay = ivPlay;
        this.ivPreview = ivPreview;
        this.ivBack = ivBack;
        this.ivExport = ivExport;
        this.sbProgress = sbProgress;
        this.tvTime = tvTime;
        this.tvOriginal = tvOriginal;
        this.tvUpend = tvUpend;
        this.videoView = videoView;
    }
}
