/*
 * Exposes fourteen views of one layout as public final fields of an abstract ViewDataBinding: a
 * StkEvent1Container, four ImageViews, a SeekBar, seven TextViews and a MyFullScreen.
 * ActivityVideoSpeedBindingImpl is the concrete subclass that supplies them and keeps the
 * dirty-flag state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivPlay;
    public final ImageView ivPreview;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final SeekBar sbProgress;
    public final TextView tvTime;
    /**
     * tvSpeed1 through tvSpeed6 are six TextViews of the same type, so the numbered order of
     * constructor arguments is what keeps each field on its view.
     */
    public final TextView tvSpeed1;
    public final TextView tvSpeed2;
    public final TextView tvSpeed3;
    public final TextView tvSpeed4;
    public final TextView tvSpeed5;
    public final TextView tvSpeed6;
    public final MyFullScreen videoView;

    protected ActivityVideoSpeedBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView ivPlay, ImageView ivPreview, ImageView ivBack, ImageView ivSave, SeekBar sbProgress,
            TextView tvTime, TextView tvSpeed1, TextView tvSpeed2, TextView tvSpeed3, TextView tvSpeed4,
            TextView tvSpeed5, TextView tvSpeed6, MyFullScreen videoView) {
        // 0 local fields, which matches the subclass whose onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivPlay = ivPlay;
        this.ivPreview = ivPreview;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.sbProgress = sbProgress;
        this.tvTime = tvTime;
        this.tvSpeed1 = tvSpeed1;
        this.tvSpeed2 = tvSpeed2;
        this.tvSpeed3 = tvSpeed3;
        this.tvSpeed4 = tvSpeed4;
        this.tvSpeed5 = tvSpeed5;
        this.tvSpeed6 = tvSpeed6;
        this.videoView = videoView;
    }
}
