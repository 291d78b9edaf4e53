/*
 * Holds eleven views of one layout as public final fields of an abstract ViewDataBinding, among
 * them a ScrollClipVideoTrackView, a MyFullScreen, a SeekBar and three TextViews. The track view
 * is the first constructor argument, ahead of container, so callers must follow this order rather
 * than the usual container-first order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView trackView;
    public final StkEvent1Container container;
    public final ImageView back;
    public final ImageView save;
    public final ImageView playPause;
    public final ImageView openPlayer;
    public final SeekBar sbProgress;
    /**
     * startTimeText, endTimeText and tvTime are all TextViews, so only the argument order tells
     * them apart.
     */
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView tvTime;
    public final MyFullScreen videoView;

    protected ActivityVideoCutBinding(Object bindingComponent, View root, ScrollClipVideoTrackView trackView,
            StkEvent1Container container, ImageView back, ImageView save, ImageView playPause, ImageView openPlayer,
            SeekBar sbProgress, TextView startTimeText, TextView endTimeText, TextView tvTime,
            MyFullScreen videoView) {
        // Zero local fields, so the binding watches no observable objects and only an explicit
        // rebind request refreshes it.
        super(bindingComponent, root, 0);
        this.trackView = trackView;
        this.container = container;
        this.back = back;
        this.save = save;
        this.playPause = playPause;
        this.openPlayer = openPlayer;
        this.sbProgress = sbProgress;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
