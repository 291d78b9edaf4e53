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
    public final SeekBar progressBar;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView timeText;
    public final MyFullScreen videoView;
    // the same views under the names other classes read them by
    public final ImageView ivPlay;
    public final SeekBar sbProgress;
    public final SeekBar seekBar;
    public final TextView tvTime;

    protected ActivityVideoCutBinding(Object bindingComponent, View root, ScrollClipVideoTrackView trackView,
            StkEvent1Container container, ImageView back, ImageView save, ImageView playPause, ImageView openPlayer,
            SeekBar progressBar, TextView startTimeText, TextView endTimeText, TextView timeText,
            MyFullScreen videoView) {
        super(bindingComponent, root, 0);
        this.trackView = trackView;
        this.container = container;
        this.back = back;
        this.save = save;
        this.playPause = playPause;
        this.openPlayer = openPlayer;
        this.progressBar = progressBar;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.timeText = timeText;
        this.videoView = videoView;
        this.ivPlay = playPause;
        this.sbProgress = progressBar;
        this.seekBar = progressBar;
        this.tvTime = timeText;
    }
}
