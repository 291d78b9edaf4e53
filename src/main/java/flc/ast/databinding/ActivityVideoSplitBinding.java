package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView playPause;
    public final ImageView openPlayer;
    public final ImageView back;
    public final RoundImageView firstCover;
    public final RoundImageView secondCover;
    public final ImageView save;
    public final ImageView exchange;
    public final SeekBar progressBar;
    public final TextView timeText;
    public final MyFullScreen videoView;
    // the same views under the names other classes read them by
    public final ImageView ivPlay;
    public final SeekBar sbProgress;
    public final SeekBar seekBar;
    public final TextView tvTime;

    protected ActivityVideoSplitBinding(Object bindingComponent, View root, StkEvent1Container container,
            ImageView playPause, ImageView openPlayer, ImageView back, RoundImageView firstCover,
            RoundImageView secondCover, ImageView save, ImageView exchange, SeekBar progressBar, TextView timeText,
            MyFullScreen videoView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.playPause = playPause;
        this.openPlayer = openPlayer;
        this.back = back;
        this.firstCover = firstCover;
        this.secondCover = secondCover;
        this.save = save;
        this.exchange = exchange;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.videoView = videoView;
        this.ivPlay = playPause;
        this.sbProgress = progressBar;
        this.seekBar = progressBar;
        this.tvTime = timeText;
    }
}
