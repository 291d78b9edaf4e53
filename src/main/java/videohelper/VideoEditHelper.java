package videohelper;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import editcallback.EditorCallback;

import helper.VideoProcessListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;

/**
 * The video jobs the tools ask for beyond a plain EpEditor call: cut, join and speed. Each writes a
 * new private work file and reports it through the listener.
 */
public final class VideoEditHelper {

    /** Keeps [startMs, endMs) of the video. */
    public void cutVideo(String path, long startMs, long endMs, VideoProcessListener listener) {
        EpVideo epVideo = new EpVideo(path);
        // Start and duration go in as seconds: 1500 to 4000 ms gives clip(1.5, 2.5).
        epVideo.clip(startMs / 1000f, (endMs - startMs) / 1000f);
        // The output path is derived from the input, so the source file is not overwritten.
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new EditorCallback(this, listener, 4, outPath));
    }

    /** Joins the videos in list order. */
    public void mergeVideos(List<String> paths, VideoProcessListener listener) {
        List<EpVideo> videos = new ArrayList<>();
        for (String path : paths) {
            videos.add(new EpVideo(path));
        }
        // An empty list throws IndexOutOfBoundsException here, before any work starts; the output
        // is named after the first video.
        String outPath = WorkPathUtil.generateVideoFilePath(paths.get(0));
        EpEditor.merge(videos, new EpEditor.OutputOption(outPath), new EditorCallback(this, listener, 4, outPath));
    }

    /** Writes the video played at speed times (0.25 to 4), sound included. */
    public void speedVideo(String path, float speed, VideoProcessListener listener) {
        // The speed is passed through unchecked; the 0.25 to 4 range is the caller's to keep.
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.changePTS(path, outPath, speed, EpEditor.PTS.ALL, new EditorCallback(this, listener, 4, outPath));
    }
}
