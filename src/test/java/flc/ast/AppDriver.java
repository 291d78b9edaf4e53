package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ast.activity.SelAlbumActivity;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.adapter.AlbumItemAdapter;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.FragmentToolBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ToolFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do to the app as its user and its device would: start it, tap, wait, read, add media. */
final class AppDriver {
    /** 2024/03/10 and 2024/03/12, noon UTC. */
    static final long MAR_10 = 1710072000000L;
    /**
     * Two days on, in milliseconds: 2 * 24 * 3600 * 1000 = 172,800,000. The 24L keeps the product
     * in long arithmetic.
     */
    static final long MAR_12 = MAR_10 + 2 * 24L * 3600 * 1000;
    static final Uri PICTURES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /** An mp4 header: a file that stands for a video where only its path and length are read. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    private AppDriver() {
    }

    // ---------------------------------------------------------------- the app's screens

    /** The media read and all-files permissions granted, as the user does when the app asks. */
    static void grant() {
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO cover the media queries, and
        // MANAGE_EXTERNAL_STORAGE covers direct file access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * The app started with its permissions granted: its home screen. FileProvider keeps the roots it
     * read in a static cache, which would outlive this test's folders: emptied first.
     */
    static HomeActivity startHome() throws Exception {
        grant();
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        HomeActivity home = (HomeActivity) LaunchApp.start();
        idle();
        return home;
    }

    static HomeFragment homeTab(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    static FragmentToolBinding toolsTab(HomeActivity home) {
        // The tab switch is a fragment transaction that takes effect only once the looper runs.
        home.mDataBinding.tvTool.performClick();
        idle();
        return ((ToolFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContainer)).mDataBinding;
    }

    /**
     * From the home screen: tools tab, the tool's button, the media picker with the device's media,
     * the picks in turn, its tool button; returns the tool screen.
     */
    static Activity openTool(int toolId, File... picks) throws Exception {
        HomeActivity home = startHome();
        toolsTab(home);
        home.findViewById(toolId).performClick();
        // The tool's button must open the media picker, or this cast fails.
        SelAlbumActivity picker = (SelAlbumActivity) follow(home);
        for (File pick : picks) {
            pick(picker, pick.getPath());
        }
        picker.mDataBinding.ivAlbumSelTool.performClick();
        return follow(picker);
    }

    /** The day grids of the picker, once loaded. */
    static List<RecyclerView> days(SelAlbumActivity picker) {
        RecyclerView groups = picker.mDataBinding.rvAlbum;
        // The picker loads its media asynchronously, so its list starts out empty.
        await(() -> groups.getAdapter().getItemCount() > 0);
        List<RecyclerView> days = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            // A holder exists only for a laid-out row, so each group is scrolled to and laid out
            // before it is read.
            groups.scrollToPosition(i);
            idle();
            days.add(groups.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rvAlbumItem));
        }
        return days;
    }

    /** A tap on the picker's cell of the path. */
    static void pick(SelAlbumActivity picker, String path) {
        for (RecyclerView day : days(picker)) {
            List<MyAlbumItemBean> items = ((AlbumItemAdapter) day.getAdapter()).getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getPath().equals(path)) {
                    clickItem(day, i);
                    return;
                }
            }
        }
        // A path that is in no day grid fails the test rather than passing without a tap.
        throw new AssertionError(path + " not listed");
    }

    /** The end of a tool's save: its success toast, back home; the newest of the device's media. */
    static File awaitSaved(Activity tool, Uri collection) {
        String saved = text(R.string.save_hint_3);
        // The toast is the signal that saving has ended. Only then are the start home and the new
        // file looked at.
        await(() -> saved.equals(latestToast()));
        assertStarted(tool, HomeActivity.class);
        List<File> files = deviceFiles(collection);
        // deviceFiles is sorted by _ID, so the last entry is the latest insert. An empty
        // collection throws here.
        File out = files.get(files.size() - 1);
        assertTrue(out.length() > 0);
        return out;
    }

    /** Builds and sets up the screen the intent names. */
    static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            // A start with no component fails here. A class that is no Activity throws
            // ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The number of receivers registered on the application. */
    static int receivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
    }

    /** The screen the activity started last, built. */
    static Activity follow(Activity from) {
        // Null when nothing was started, and launch then fails on it.
        Activity next = launch(shadowOf(from).getNextStartedActivity()).get();
        idle();
        return next;
    }

    static void assertStarted(View root, Class<?> screen) {
        assertStarted((Activity) root.getContext(), screen);
    }

    static void assertStarted(Activity from, Class<?> screen) {
        // This takes the intent off the queue, like follow does. A second look at the same start
        // finds the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- files and device media

    /** What a file holds, written to its stream. */
    interface Writer {
        void write(OutputStream out) throws Exception;
    }

    /** A PNG, its left half one colour, its right half another. */
    private static Writer png(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Columns below width / 2 take the left colour. For width 8 that is 0–3 left and
                // 4–7 right; for width 5, 0–1 left and 2–4 right.
                bitmap.setPixel(x, y, x < width / 2 ? left : right);
            }
        }
        // PNG is lossless, so the quality of 100 has no effect. The bitmap is drawn once, and each
        // write compresses it again.
        return out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** A small PNG at the path under the app's root, made on the given date. */
    static File picture(String path, long time) throws Exception {
        return file(path, time, png(8, 8, Color.BLUE, Color.BLUE));
    }

    /** A file that is no picture, standing for a video, at the path under the app's root, made on the given date. */
    static File video(String path, long time) throws Exception {
        return file(path, time, out -> out.write(MP4));
    }

    private static File file(String path, long time, Writer content) throws Exception {
        File file = new File(PathUtils.getFilesPathExternalFirst(), path);
        // Makes the folders of a nested path before the file is opened.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            content.write(out);
        }
        // Set after the stream closes, since writing would move the modification time to now.
        file.setLastModified(time);
        return file;
    }

    /** The files in the folder under the app's root. */
    static File[] files(String dir) {
        File[] files = new File(PathUtils.getFilesPathExternalFirst(), dir).listFiles();
        // listFiles gives null for a missing folder or a plain file, and that is read as no files.
        return files == null ? new File[0] : files;
    }

    /** A plain file where the recycle bin's folder goes, so that no copy into it can be made. */
    static File blockRecycleBin() throws Exception {
        File file = new File(PathUtils.getFilesPathExternalFirst(), "myRecycle");
        // Fails if anything, file or folder, already has the name.
        assertTrue(file.createNewFile());
        return file;
    }

    /** A small picture added to the device's MediaStore; its file. */
    static File devicePicture(String name) throws Exception {
        return devicePicture(name, 8, 8, Color.RED, Color.RED);
    }

    /** A picture, left half one colour, right half another, added to the device's MediaStore; its file. */
    static File devicePicture(String name, int width, int height, int left, int right) throws Exception {
        return deviceMedia(PICTURES, name, "image/png", png(width, height, left, right));
    }

    /** A video of the given length added to the device's MediaStore (only its path and length are read); its file. */
    static File deviceVideo(String name, int ms) throws Exception {
        return deviceVideo(name, ms, out -> out.write(MP4));
    }

    /** A video of the given length added to the device's MediaStore; its file. */
    static File deviceVideo(String name, long ms, Writer content) throws Exception {
        File file = deviceMedia(VIDEOS, name, "video/mp4", content);
        // The retriever looks metadata up by this path and reports it as text, so the length is
        // stored as a string.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(ms));
        return file;
    }

    /** A file added to the device's MediaStore the way a camera app adds one; its file. */
    private static File deviceMedia(Uri collection, String name, String mime, Writer content) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // Under DCIM/Camera, the way a camera app files its media.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        Uri uri = resolver.insert(collection, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            content.write(out);
        }
        // The DATA column gives the file's path on disk, which the app's own listing and the tests
        // compare against.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return new File(cursor.getString(0));
        }
    }

    /** The files of the device's collection, oldest first. */
    static List<File> deviceFiles(Uri collection) {
        List<File> files = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns._ID)) {
            while (cursor.moveToNext()) {
                files.add(new File(cursor.getString(0)));
            }
        }
        return files;
    }

    /** The platform's player holding the file, told its length, prepared. */
    static MediaPlayer player(String path, int ms) throws Exception {
        // The shadow player finds its media info by data source, so it must be registered before
        // setDataSource. A preparation delay of 0 makes prepare return at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        return player;
    }

    // ---------------------------------------------------------------- views

    static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the given view in each row of the list. */
    static List<String> column(RecyclerView list, int id) {
        idle();
        List<String> texts = new ArrayList<>();
        // A hidden list reads as empty whatever its adapter holds.
        if (!list.isShown()) {
            return texts;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A tap on a row of the list. */
    static void clickItem(RecyclerView list, int position) {
        // The row must be scrolled to first, or row finds no holder for it.
        list.scrollToPosition(position);
        row(list, position).performClick();
        idle();
    }

    /** A tap on the item at the given place of a date row. */
    static void clickCell(RecyclerView list, int position, int cell) {
        // Each date row holds its own grid of items, and cell is a position in that inner grid.
        clickItem(row(list, position).findViewById(R.id.rvHomeItem), cell);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t and are 10 ms apart, so the view sees one
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    static String latestToast() {
        idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Null when no toast has been shown.
        return text == null ? null : text.toString();
    }

    static void idle() {
        // Runs only the tasks due now; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; 20 s at most. */
    static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each round also moves the looper clock on 100 ms, so
        // delayed tasks come due even though little real time passes.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // The looper runs before each check, so even a condition that already holds costs one
            // 100 ms step.
            idleFor(100);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short real pause, so work on other threads can finish between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
