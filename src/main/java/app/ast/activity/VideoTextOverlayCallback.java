/*
 * Burns the text layer into a video in two steps. doBackground snapshots the sticker view, saves
 * it as a PNG in /myTemp, keeps that path and emits whether the save worked. When the save worked,
 * accept draws the PNG over the video and runs EpEditor to write a new MP4 in /myTemp.
 * EpEditorListener code 22 carries this callback and that output path on to the export.
 */
package app.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import callback.EpEditorListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoTextOverlayCallback implements RxUtil.Callback {
    public final VideoTextActivity activity;
    /**
     * This field is written in doBackground and read in accept, so accept relies on doBackground
     * having run first.
     */
    public String path;

    public VideoTextOverlayCallback(VideoTextActivity videoTextActivity) {
        activity = videoTextActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Render the text layer to a PNG that is later drawn over the video
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.stickerView);
        String generateFilePath = FileUtil.generateFilePath("/myTemp", ".png");
        path = generateFilePath;
        observableEmitter.onNext(ImageUtils.save(bitmap, FileUtils.getFileByPath(generateFilePath), Bitmap.CompressFormat.PNG));
    }

    @Override
    public final void accept(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            VideoTextActivity videoActivity = activity;
            // The overlay starts at 0,0 and takes the width and height that MediaPreparedHandler
            // recorded, so it spans the whole frame.
            EpDraw epDraw = new EpDraw(path, 0, 0, VideoTextActivity.getVideoWidth(videoActivity), VideoTextActivity.getVideoHeight(videoActivity), false);
            epDraw.setRotate(0.0d);
            String generateFilePath = FileUtil.generateFilePath("/myTemp", ".mp4");
            EpVideo epVideo = new EpVideo(VideoTextActivity.videoPath);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(generateFilePath), new EpEditorListener(22, this, generateFilePath));
        }
    }
}
