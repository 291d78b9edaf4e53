/*
 * Holds final references to one layout's views: an event container, four image views, a seek bar,
 * three text views and a MyFullScreen view. The subclass constructor sets them once. The base
 * binding tracks no observable fields, so the owning screen updates every view itself.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityLookVideoBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivCollect;
    public final ImageView ivPlay;
    public final ImageView ivScreen;
    public final SeekBar sbProgress;
    public final TextView tvDelete;
    public final TextView tvShare;
    public final TextView tvTime;
    public final MyFullScreen videoView;

    /**
     * The four ImageViews and three TextViews are passed by position. Swapping two of the same
     * type, such as ivPlay and ivScreen, would compile but wire the wrong view.
     */
    protected ActivityLookVideoBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivCollect, ImageView ivPlay, ImageView ivScreen, SeekBar sbProgress,
            TextView tvDelete, TextView tvShare, TextView tvTime, MyFullScreen videoView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivPlay = ivPlay;
        this.ivScreen = ivScreen;
        this.sbProgress = sbProgress;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
