/*
 * Drives each video tool screen of the app under Robolectric and checks what it saves using real
 * ffmpeg and ffprobe processes on the host. video() builds clips with ffmpeg and registers their
 * duration with the shadow metadata retriever. The job tests also copy each clip into the device
 * MediaStore through AppDriver.deviceVideo, so openTool can walk the UI to the tool. Robolectric
 * plays nothing, so prepare() and complete() get a platform player from AppDriver.player and fire
 * the VideoView's prepared and completion listeners by hand, while HostMediaPlayer supplies the
 * size and playback params the screens read. probe() and frameStats() both go through run(), which
 * fails the test on any nonzero exit.
 */
package flc.ast;

import static flc.ast.AppDriver.VIDEOS;
import static flc.ast.AppDriver.await;
import static flc.ast.AppDriver.awaitSaved;
import static flc.ast.AppDriver.clickItem;
import static flc.ast.AppDriver.drag;
import static flc.ast.AppDriver.idle;
import static flc.ast.AppDriver.idleFor;
import static flc.ast.AppDriver.latestToast;
import static flc.ast.AppDriver.openTool;
import static flc.ast.AppDriver.player;
import static flc.ast.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.ast.activity.PlayActivity;
import app.ast.activity.VideoCropActivity;
import app.ast.activity.VideoCutActivity;
import app.ast.activity.VideoSpeedActivity;
import app.ast.activity.VideoSplitActivity;
import app.ast.activity.VideoTextActivity;
import app.ast.activity.VideoUpendActivity;
import app.clipview.ClipView;

import flc.ast.utils.MyCutView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;

/**
 * The video tools from the app's start: home -> tools tab -> tool -> media picker -> tool screen ->
 * save, on short videos made with ffmpeg; the edits are ffmpeg's, checked with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = VideoToolsTest.HostMediaPlayer.class)
public class VideoToolsTest {

    /**
     * Robolectric's MediaPlayer, given what its shadow lacks: the size of the video it was told to
     * hold, and playback params (the native ones return nothing under Robolectric).
     */
    @Implements(MediaPlayer.class)
    public static class HostMediaPlayer extends ShadowMediaPlayer {
        /**
         * Set by prepare() before the prepared listener fires; until then both stay 0.
         */
        int width;
        int height;
        /**
         * Starts at speed 1, so a read before any set returns normal speed instead of nothing.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected int getVideoWidth() {
            return width;
        }

        @Implementation
        protected int getVideoHeight() {
            return height;
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // Hands back the last params the screen set, so a test can read back the speed it
            // applied.
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void speedPreviewsAndSavesAtTheChosenSpeed() throws Exception {
        // A 2-second 320x240 clip with a tone, fading in from black.
        File video = deviceVideo("clip.mp4", true, "fade=in:0:20");
        VideoSpeedActivity speed = (VideoSpeedActivity) openTool(R.id.toolIvVideoSpeed, video);

        // The speed is picked before preparation; the assert after prepare shows the 2x choice
        // reaches the player once the prepared listener runs.
        speed.mDataBinding.tvSpeed6.performClick();
        MediaPlayer player = prepare(speed.mDataBinding.videoView, 320, 240);
        assertEquals(2f, player.getPlaybackParams().getSpeed(), 0f);
        // Preparing alone leaves the video stopped; only ivPlay starts it.
        assertFalse(speed.mDataBinding.videoView.isPlaying());
        speed.mDataBinding.ivPlay.performClick();
        assertTrue(speed.mDataBinding.videoView.isPlaying());

        speed.mDataBinding.ivSave.performClick();
        File out = awaitSaved(speed, VIDEOS);
        // At 2x the 2-second source should last about 1 s. The video stream is given a wider
        // margin than the audio.
        assertEquals(1.0, Double.parseDouble(probe(out, "a:0", "stream=duration")), 0.1);
        assertEquals(1.0, Double.parseDouble(probe(out, "v:0", "stream=duration")), 0.25);
    }

    @Test
    public void cropSavesTheFrameDrawnOverTheVideo() throws Exception {
        File video = deviceVideo("clip.mp4", true, "fade=in:0:20");
        VideoCropActivity crop = (VideoCropActivity) openTool(R.id.toolIvVideoCrop, video);
        // Gives the player a 320x240 size before the crop frame is laid over the video; without it
        // getVideoWidth would return 0.
        prepare(crop.mDataBinding.videoView, 320, 240);
        MyCutView cutView = crop.mDataBinding.cutView;

        // 1:1 gives a square frame, centred over the video
        clickItem(crop.mDataBinding.ratioList, 1);
        // getCutArr is read as left, top, right, bottom: for 1:1 the width and height agree within
        // 1 px.
        float[] box = cutView.getCutArr();
        assertEquals(box[2] - box[0], box[3] - box[1], 1f);
        // Centred: the gap on the right equals the left offset.
        assertEquals(cutView.getRectWidth() - box[2], box[0], 1f);

        // free: the frame starts as the whole video; its bottom-right corner dragged to the middle
        clickItem(crop.mDataBinding.ratioList, 0);
        // cutLeft and cutTop are the video rectangle's offset in the view, so adding its width and
        // height gives the bottom-right corner that the drag grabs.
        float left = cutView.cutLeft;
        float top = cutView.cutTop;
        drag(cutView, left + cutView.getRectWidth(), top + cutView.getRectHeight(),
                left + cutView.getRectWidth() / 2f, top + cutView.getRectHeight() / 2f);

        crop.mDataBinding.save.performClick();
        File out = awaitSaved(crop, VIDEOS);
        // Halving each side of 320x240 gives 160x120.
        assertEquals("160,120", probe(out, "v:0", "stream=width,height"));
    }

    @Test
    public void reverseShowsEitherVersionAndExportsTheReversedOne() throws Exception {
        // A silent 2-second clip fading out to black.
        File video = deviceVideo("silent.mp4", false, "fade=out:0:20");
        VideoUpendActivity upend = (VideoUpendActivity) openTool(R.id.toolIvVideoUpend, video);

        // Before any reverse has run, export is refused with a toast.
        upend.mDataBinding.ivExport.performClick();
        assertEquals(text(R.string.please_upend), latestToast());

        upend.mDataBinding.tvUpend.performClick();
        // The reverse runs in the background; await polls until the static videoPath moves off the
        // source path.
        await(() -> !VideoUpendActivity.videoPath.equals(video.getPath()));
        // The progress dialog has closed and its last text ends in 100%.
        assertEquals(text(2131887082) + "100%", shownProgress());
        String reversed = VideoUpendActivity.videoPath;
        assertEquals(reversed, shadowOf(upend.mDataBinding.videoView).getVideoPath());
        // tvOriginal switches the view back to the source. A second tvUpend runs a new reverse,
        // whose path differs from both earlier ones, hence the await below.
        upend.mDataBinding.tvOriginal.performClick();
        assertEquals(video.getPath(), shadowOf(upend.mDataBinding.videoView).getVideoPath());
        upend.mDataBinding.tvUpend.performClick();
        await(() -> !VideoUpendActivity.videoPath.equals(video.getPath()) && !VideoUpendActivity.videoPath.equals(reversed));

        upend.mDataBinding.ivExport.performClick();
        File out = awaitSaved(upend, VIDEOS);
        // YAVG is each frame's mean luma.
        List<Double> luma = frameStats(out, "YAVG");
        // the source fades out: its reverse starts dark and ends bright
        assertTrue(luma.get(0) < 40);
        assertTrue(luma.get(luma.size() - 1) > 100);
        // Reversing keeps the 2-second length.
        assertEquals(2.0, duration(out), 0.15);
    }

    @Test
    public void cutSavesTheRangeBetweenTheHandles() throws Exception {
        File video = deviceVideo("clip.mp4", true, "fade=in:0:20");
        VideoCutActivity cut = (VideoCutActivity) openTool(R.id.toolIvVideoCut, video);
        ClipView track = cut.mDataBinding.trackView.getClipVideoTrackView();

        // Saving before any handle has moved is refused with a toast.
        cut.mDataBinding.save.performClick();
        assertEquals(text(2131886211), latestToast());

        // The track runs from leftPadding to leftPadding plus width. Each drag starts half a
        // minSliderWidth outside one end, where that handle sits, and moves it a quarter of the
        // width inward.
        float start = track.leftPadding;
        float end = track.leftPadding + track.width;
        drag(track, start - track.minSliderWidth / 2f, 10, start + track.width / 4f, 10);
        drag(track, end + track.minSliderWidth / 2f, 10, end - track.width / 4f, 10);
        // On the 2-second clip the handles land near 0.5 s and 1.5 s. The labels show whole
        // seconds, so they read 00:00 and 00:01.
        assertEquals("00:00", cut.mDataBinding.startTimeText.getText().toString());
        assertEquals("00:01", cut.mDataBinding.endTimeText.getText().toString());

        cut.mDataBinding.save.performClick();
        File out = awaitSaved(cut, VIDEOS);
        assertEquals(text(2131886859) + "100%", shownProgress());
        // 1.5 s minus 0.5 s leaves about 1 s, with the audio kept.
        assertEquals(1.0, duration(out), 0.2);
        assertTrue(hasAudio(out));
    }

    @Test
    public void joinPlaysTheTwoInTurnAndSavesThemFirstThenSecond() throws Exception {
        File first = deviceVideo("first.mp4", true, "fade=in:0:20");
        File second = deviceVideo("second.mp4", false, "fade=out:0:20");
        // Two clips, picked in this order.
        VideoSplitActivity join = (VideoSplitActivity) openTool(R.id.toolIvVideoSplit, first, second);

        assertEquals(first.getPath(), shadowOf(join.mDataBinding.videoView).getVideoPath());
        // When the first finishes, the view switches to the second and keeps playing.
        complete(join.mDataBinding.videoView);
        assertEquals(second.getPath(), shadowOf(join.mDataBinding.videoView).getVideoPath());
        assertTrue(join.mDataBinding.videoView.isPlaying());

        join.mDataBinding.save.performClick();
        File out = awaitSaved(join, VIDEOS);
        // 2 s plus 2 s gives 4 s.
        assertEquals(4.0, duration(out), 0.2);
        List<Double> luma = frameStats(out, "YAVG");
        // the first fades in, the second fades out: dark at both ends, bright in the middle
        assertTrue(luma.get(0) < 40);
        // The middle frame falls at the bright end of the first clip or the bright start of the
        // second.
        assertTrue(luma.get(luma.size() / 2) > 100);
        assertTrue(luma.get(luma.size() - 1) < 40);
        assertTrue(hasAudio(out));
    }

    @Test
    public void textSavesTheTypedTextInTheChosenColour() throws Exception {
        File video = deviceVideo("clip.mp4", true, "fade=in:0:20");
        VideoTextActivity textScreen = (VideoTextActivity) openTool(R.id.toolIvVideoText, video);
        prepare(textScreen.mDataBinding.videoView, 320, 240);

        // An empty text is refused with a toast.
        textScreen.mDataBinding.ivSave.performClick();
        assertEquals(text(R.string.please_input_water), latestToast());

        textScreen.mDataBinding.etText.setText("HELLO");
        // Picks the third colour; idle lets the click and the typed text settle before saving.
        clickItem(textScreen.mDataBinding.rvColor, 2);
        idle();
        textScreen.mDataBinding.ivSave.performClick();
        File out = awaitSaved(textScreen, VIDEOS);
        // Adding text keeps the 320x240 size.
        assertEquals("320,240", probe(out, "v:0", "stream=width,height"));
        // the first frame is black but for the text, drawn in red (#E12D2D: high V)
        assertTrue(frameStats(out, "YMAX").get(0) > 40);
        assertTrue(frameStats(out, "VMAX").get(0) > 180);
        assertTrue(hasAudio(out));
    }

    /** The seek bar, time label, play button, completion and preview of each tool screen. */
    @Test
    public void playersFollowPlaybackOfLongVideos() throws Exception {
        // A 75-second silent 64x48 clip at 1 fps, long enough for minutes to show in the time
        // label.
        File video = video("long.mp4", false, "testsrc2=size=64x48:rate=1:duration=75", null);
        // Each screen reads its video from a static field, so Robolectric can build the activities
        // directly, skipping the picker.
        VideoSpeedActivity.videoPath = video.getPath();
        VideoCropActivity.videoPath = video.getPath();
        VideoUpendActivity.videoPath = video.getPath();
        VideoCutActivity.videoPath = video.getPath();
        VideoTextActivity.videoPath = video.getPath();
        // The join screen takes a list, here the same video twice.
        VideoSplitActivity.listPath = new ArrayList<>(Arrays.asList(video.getPath(), video.getPath()));
        for (Class<? extends BaseAc<?>> screen : Arrays.<Class<? extends BaseAc<?>>>asList(VideoSpeedActivity.class,
                VideoCropActivity.class, VideoUpendActivity.class, VideoCutActivity.class, VideoSplitActivity.class,
                VideoTextActivity.class)) {
            BaseAc<?> activity = Robolectric.buildActivity(screen).setup().get();
            View root = activity.mDataBinding.getRoot();
            VideoView videoView = root.findViewById(R.id.videoView);
            SeekBar seekBar = root.findViewById(R.id.sbProgress);
            TextView time = root.findViewById(R.id.tvTime);
            ImageView play = root.findViewById(R.id.ivPlay);
            // The seek bar counts seconds: 75 s gives a max of 75.
            assertEquals(screen.getSimpleName(), 75, seekBar.getMax());

            // Nothing assumes whether a screen starts playing on its own; a click starts it if it
            // hasn't.
            if (!videoView.isPlaying()) {
                play.performClick();
            }
            assertTrue(videoView.isPlaying());
            // Seeks to 65 000 ms, then advances the clock 600 ms so the screen's periodic update
            // runs: progress 65 and label 01:05 of 01:15.
            videoView.seekTo(65_000);
            idleFor(600);
            assertEquals(screen.getSimpleName(), 65, seekBar.getProgress());
            assertEquals("01:05/01:15", time.getText().toString());

            play.performClick();
            assertFalse(videoView.isPlaying());
            // The drawable names are taken as they stand: pause while stopped, play while playing.
            assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
            play.performClick();
            assertTrue(videoView.isPlaying());
            assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());

            // The join screen needs a second completion, because the first only moves it on to the
            // second video.
            complete(videoView);
            if (activity instanceof VideoSplitActivity) {
                complete(videoView);
            }
            // On completion the label, seek bar and icon reset. The later idleFor checks that the
            // periodic update does not move the label again.
            assertEquals("00:00/01:15", time.getText().toString());
            assertEquals(0, seekBar.getProgress());
            assertEquals(R.drawable.isplay1, shadowOf(play.getDrawable()).getCreatedFromResId());
            idleFor(600);
            assertEquals("00:00/01:15", time.getText().toString());

            // Preview starts PlayActivity and leaves the path in its static videoPlayUrl.
            root.findViewById(R.id.ivPreview).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(video.getPath(), PlayActivity.videoPlayUrl);
        }

        // Built after the loop, it reads the url left by the last screen's preview.
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals(video.getPath(), shadowOf((VideoView) player.findViewById(R.id.playVideoView)).getVideoPath());
        player.findViewById(R.id.playRotate).performClick();
        // The rotate button requests landscape, and the back button finishes the activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.playBack).performClick();
        assertTrue(player.isFinishing());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    /** A failed reverse keeps the original selected: export is still refused. */
    @Test
    public void failedReverseLeavesNothingToExport() throws Exception {
        // Three bytes that are no video, so the reverse fails.
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.mp4");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        VideoUpendActivity.videoPath = broken.getPath();
        VideoUpendActivity upend = Robolectric.buildActivity(VideoUpendActivity.class).setup().get();

        upend.mDataBinding.tvUpend.performClick();
        // Waits for the failure toast shown when the reverse fails.
        await(() -> text(2131887081).equals(latestToast()));
        // The selected path stays the broken source, which is why export is still refused.
        assertEquals(broken.getPath(), VideoUpendActivity.videoPath);
        upend.mDataBinding.ivExport.performClick();
        assertEquals(text(R.string.please_upend), latestToast());
    }

    /** A fast drag of either trim handle moves it the way the finger went. */
    @Test
    public void fastHandleDragKeepsItsDirection() throws Exception {
        // Made on the host but not added to the MediaStore; the screen is built straight from the
        // static path.
        File video = video("clip.mp4", true, null, "fade=in:0:20");
        VideoCutActivity.videoPath = video.getPath();
        VideoCutActivity cut = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
        // Lets the track view finish loading before its geometry is read.
        idle();
        ClipView track = cut.mDataBinding.trackView.getClipVideoTrackView();

        // The start handle is dragged three quarters right, then quickly back past the track
        // start; it ends at 00:00, not further right.
        float start = track.leftPadding - track.minSliderWidth / 2f;
        drag(track, start, 10, start + track.width * 0.75f, 10);
        drag(track, start + track.width * 0.75f, 10, start - track.width * 0.75f, 10);
        assertEquals("00:00", cut.mDataBinding.startTimeText.getText().toString());
        float end = track.leftPadding + track.width + track.minSliderWidth / 2f;
        // The end handle is dragged 1.5 track widths left, past the start; the label reads 00:00,
        // so it moved left.
        drag(track, end, 10, end - track.width * 1.5f, 10);
        assertEquals("00:00", cut.mDataBinding.endTimeText.getText().toString());
    }

    // ---------------------------------------------------------------- device media

    /** A video made by ffmpeg, put into the device's MediaStore the way a camera app adds one. */
    private static File deviceVideo(String name, boolean sound, String filter) throws Exception {
        File made = video(name, sound, null, filter);
        // Duration in ms, e.g. 2.0 s gives 2000; the callback copies the made file's bytes into
        // the MediaStore entry.
        return AppDriver.deviceVideo(name, Math.round(duration(made) * 1000), out -> Files.copy(made.toPath(), out));
    }

    /** A short 320x240 clip (or the given source), with a 440 Hz tone when sound is asked for. */
    private static File video(String name, boolean sound, String source, String filter) throws Exception {
        // mkdirs does no harm when the folder already exists.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "made");
        dir.mkdirs();
        File file = new File(dir, name);
        // -y overwrites earlier runs and -v error limits output to errors. The filter is appended
        // to the source, e.g. testsrc2=size=320x240:rate=10:duration=2,fade=in:0:20.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                (source != null ? source : "testsrc2=size=320x240:rate=10:duration=2") + (filter != null ? "," + filter : "")));
        if (sound) {
            // A second lavfi input; -shortest ends the file with the shorter of the two streams.
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-shortest", "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", file.getPath()));
        run(cmd);
        // Registers the duration so the retriever reports it for this path.
        metadata(file);
        return file;
    }

    /** What the device's media retriever tells of the file: its duration. */
    private static void metadata(File file) throws Exception {
        // ffprobe's seconds turned into ms text, e.g. 2.0 gives "2000".
        String ms = String.valueOf(Math.round(duration(file) * 1000));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
    }

    // ---------------------------------------------------------------- the player and the screen

    /** The view's player prepared, holding its video (of the given size). */
    private static MediaPlayer prepare(VideoView videoView, int width, int height) throws Exception {
        MediaPlayer player = playerOf(videoView);
        // The size goes on the shadow, where HostMediaPlayer's getters read it.
        HostMediaPlayer shadow = Shadow.extract(player);
        shadow.width = width;
        shadow.height = height;
        // Fires the view's own prepared listener, as real preparation would.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        idle();
        return player;
    }

    /** The view's video played to its end. */
    private static void complete(VideoView videoView) throws Exception {
        MediaPlayer player = playerOf(videoView);
        // Started first, so the completion reaches a playing player.
        player.start();
        shadowOf(videoView).getOnCompletionListener().onCompletion(player);
        idle();
    }

    /** A platform player holding the view's video, which the player is told the length of. */
    private static MediaPlayer playerOf(VideoView videoView) throws Exception {
        String path = shadowOf(videoView).getVideoPath();
        // The player is given the file's ffprobe length in ms.
        return player(path, (int) (duration(new File(path)) * 1000));
    }

    /** The text of the progress dialog shown last, once it has closed. */
    private static String shownProgress() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A closed dialog means the job finished before its text is read.
        assertFalse(dialog.isShowing());
        // The dialog's message is the first child of its content view.
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    // ---------------------------------------------------------------- ffprobe

    private static double duration(File file) throws Exception {
        // format=duration is the container's length in seconds.
        return Double.parseDouble(probe(file, null, "format=duration"));
    }

    private static boolean hasAudio(File file) throws Exception {
        // One index line per audio stream, so the output is empty when there is none.
        return !probe(file, "a", "stream=index").isEmpty();
    }

    private static String probe(File file, String streams, String entries) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (streams != null) {
            cmd.addAll(Arrays.asList("-select_streams", streams));
        }
        // csv=p=0 drops the section name and joins values with commas, e.g. "320,240".
        cmd.addAll(Arrays.asList("-show_entries", entries, "-of", "csv=p=0", file.getPath()));
        return run(cmd).trim();
    }

    /** One signalstats value (YAVG, YMAX, VMAX, ...) of each frame. */
    private static List<Double> frameStats(File file, String stat) throws Exception {
        // movie= feeds the file into a filter graph; signalstats tags each frame, so one line is
        // printed per frame.
        String out = run(Arrays.asList("ffprobe", "-v", "error", "-f", "lavfi", "movie='" + file.getPath() + "',signalstats",
                "-show_entries", "frame_tags=lavfi.signalstats." + stat, "-of", "csv=p=0"));
        List<Double> values = new ArrayList<>();
        for (String line : out.split("\n")) {
            if (!line.trim().isEmpty()) {
                values.add(Double.parseDouble(line.trim()));
            }
        }
        return values;
    }

    private static String run(List<String> cmd) throws Exception {
        // stderr is merged into stdout so ffmpeg's errors land in the failure message.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line).append('\n');
            }
        }
        // waitFor runs only after all output is read, so a full pipe cannot stall the process; a
        // nonzero exit fails with the command and its output.
        assertEquals(String.join(" ", cmd) + "\n" + out, 0, process.waitFor());
        return out.toString();
    }
}
