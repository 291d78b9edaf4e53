package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ast.activity.PictureAdjustActivity;
import app.ast.activity.PictureCropActivity;
import app.ast.activity.PictureDrawActivity;
import app.ast.activity.PictureFilterActivity;
import app.ast.activity.PictureSplitActivity;
import app.ast.activity.PictureTextActivity;
import app.ast.activity.SearchToolActivity;
import app.ast.activity.SelAlbumActivity;
import app.ast.activity.VideoCropActivity;
import app.ast.activity.VideoCutActivity;
import app.ast.activity.VideoSpeedActivity;
import app.ast.activity.VideoSplitActivity;
import app.ast.activity.VideoTextActivity;
import app.ast.activity.VideoUpendActivity;

import flc.ast.adapter.AlbumItemAdapter;
import flc.ast.adapter.AlbumSelAdapter;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivitySelAlbumBinding;
import flc.ast.databinding.FragmentToolBinding;
import flc.ast.fragment.ToolFragment;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The tools tab, the tool search and the media picker, from the home screen on (issue 9, 1-3). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTabTest {

    /** The tool screens in kind order, as the tools tab and the search number them. */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(PictureCropActivity.class,
            PictureFilterActivity.class, PictureAdjustActivity.class, PictureTextActivity.class,
            PictureDrawActivity.class, PictureSplitActivity.class, VideoSpeedActivity.class, VideoCropActivity.class,
            VideoUpendActivity.class, VideoCutActivity.class, VideoSplitActivity.class, VideoTextActivity.class);

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void eachToolPicksFromTheDeviceAndOpensWithThePicks() throws Exception {
        String a = devicePicture("a.png");
        String b = devicePicture("b.png");
        String v = deviceVideo("v.mp4");
        String w = deviceVideo("w.mp4");
        HomeActivity home = startHome();
        FragmentToolBinding tab = toolsTab(home);
        View[] tools = {tab.ivPictureCrop, tab.ivPictureFilter, tab.ivPictureAdjust, tab.ivPictureText,
                tab.ivPictureDraw, tab.ivPictureSplit, tab.ivVideoSpeed, tab.ivVideoCrop, tab.ivVideoUpend,
                tab.ivVideoCut, tab.ivVideoSplit, tab.ivVideoText};
        for (int kind = 0; kind < 12; kind++) {
            tools[kind].performClick();
            SelAlbumActivity picker = (SelAlbumActivity) follow(home);
            boolean video = kind >= 6;
            List<String> picks = kind == 5 || kind == 10 ? Arrays.asList(video ? v : a, video ? w : b)
                    : Collections.singletonList(video ? v : a);
            assertEquals(video ? sorted(v, w) : sorted(a, b), sorted(listed(picker)));
            for (String pick : picks) {
                pick(picker, pick);
            }
            picker.mDataBinding.ivAlbumSelTool.performClick();
            Activity tool = follow(picker);
            assertEquals(SCREENS.get(kind), tool.getClass());
            assertEquals(picks, input(kind));
        }
    }

    @Test
    public void searchListsTheToolsWhoseNameHoldsTheText() throws Exception {
        String v = deviceVideo("v.mp4");
        devicePicture("a.png");
        HomeActivity home = startHome();
        FragmentToolBinding tab = toolsTab(home);

        // the tab's box: the search opens with its text and lists what holds it
        tab.etSearch.setText("Crop");
        tab.ivSearch.performClick();
        SearchToolActivity search = (SearchToolActivity) follow(home);
        RecyclerView results = search.mDataBinding.rvToolSearch;
        assertEquals(Collections.emptyList(), names(results));
        await(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Crop", "Crop video"), names(results));

        // an empty text: its message, the list as it was
        search.mDataBinding.etToolSearch.setText("");
        ShadowToast.reset();
        search.mDataBinding.ivToolSearch.performClick();
        assertEquals(text(R.string.text_content), latestToast());
        assertEquals(Arrays.asList("Crop", "Crop video"), names(results));

        // a text holding a word of some names (as typed)
        search.mDataBinding.etToolSearch.setText("video");
        search.mDataBinding.ivToolSearch.performClick();
        await(() -> results.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Crop video", "Reverse video", "Trim video", "Join videos"), names(results));

        // a result: the picker for its kind, then its tool
        clickItem(results, 0);
        SelAlbumActivity picker = (SelAlbumActivity) follow(search);
        assertEquals(Collections.singletonList(v), listed(picker));
        pick(picker, v);
        picker.mDataBinding.ivAlbumSelTool.performClick();
        assertEquals(VideoCropActivity.class, follow(picker).getClass());
        assertEquals(v, VideoCropActivity.videoPath);
    }

    /** album.md §6.2: each label names what its result opens. */
    @Test
    public void eachSearchLabelOpensTheToolItNames() throws Exception {
        String a = devicePicture("a.png");
        String b = devicePicture("b.png");
        String v = deviceVideo("v.mp4");
        String w = deviceVideo("w.mp4");
        List<String> labels = Arrays.asList("Crop", "Filter", "Adjust", "Text", "Draw", "Collage", "Video speed",
                "Crop video", "Reverse video", "Trim video", "Join videos", "Video text");
        for (int kind = 0; kind < 12; kind++) {
            SearchToolActivity.searchText = labels.get(kind);
            SearchToolActivity search = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
            RecyclerView results = search.mDataBinding.rvToolSearch;
            await(() -> results.getAdapter().getItemCount() > 0);
            clickItem(results, names(results).indexOf(labels.get(kind)));
            SelAlbumActivity picker = (SelAlbumActivity) follow(search);
            boolean video = kind >= 6;
            pick(picker, video ? v : a);
            if (kind == 5 || kind == 10) {
                pick(picker, video ? w : b);
            }
            picker.mDataBinding.ivAlbumSelTool.performClick();
            Intent intent = shadowOf(picker).getNextStartedActivity();
            assertEquals(labels.get(kind), SCREENS.get(kind).getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void pickerPicksOneAndUnpicks() throws Exception {
        HomeActivity home = startHome();
        FragmentToolBinding tab = toolsTab(home);

        // nothing of its kind on the device: the empty view
        devicePicture("x.png");
        tab.ivVideoText.performClick();
        SelAlbumActivity empty = (SelAlbumActivity) follow(home);
        await(() -> empty.mDataBinding.emptyView.isShown());
        assertFalse(empty.mDataBinding.rvAlbum.isShown());

        String a = devicePicture("a.png");
        String b = devicePicture("b.png");
        deviceVideo("v.mp4");
        tab.ivPictureFilter.performClick();
        SelAlbumActivity picker = (SelAlbumActivity) follow(home);
        ActivitySelAlbumBinding sel = picker.mDataBinding;
        assertEquals(3, listed(picker).size());
        assertFalse(sel.llAlbumSel.isShown());
        sel.ivAlbumSelTool.performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());

        pick(picker, a);
        assertTrue(sel.llAlbumSel.isShown());
        assertEquals(String.format(text(R.string.tool_handle_picture_text), "1"), sel.tvAlbumSelCount.getText().toString());
        assertEquals(Collections.singletonList(a), picked(picker));
        assertEquals(Collections.singletonList(a), strip(picker));

        // one pick at a time: the next replaces it
        pick(picker, b);
        assertEquals(Collections.singletonList(b), picked(picker));
        assertEquals(Collections.singletonList(b), strip(picker));

        // a tap in the strip unpicks
        clickItem(sel.rvAlbumSel, 0);
        assertFalse(sel.llAlbumSel.isShown());
        assertEquals(Collections.emptyList(), picked(picker));
        sel.ivAlbumSelTool.performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());

        pick(picker, a);
        sel.ivAlbumSelTool.performClick();
        assertEquals(PictureFilterActivity.class, follow(picker).getClass());
        assertEquals(a, PictureFilterActivity.imgPath);
    }

    @Test
    public void collageAndJoinTakeTwoPicks() throws Exception {
        String a = devicePicture("a.png");
        String b = devicePicture("b.png");
        String c = devicePicture("c.png");
        String v = deviceVideo("v.mp4");
        String w = deviceVideo("w.mp4");
        HomeActivity home = startHome();
        FragmentToolBinding tab = toolsTab(home);

        tab.ivPictureSplit.performClick();
        SelAlbumActivity collage = (SelAlbumActivity) follow(home);
        ActivitySelAlbumBinding sel = collage.mDataBinding;
        pick(collage, a);
        assertEquals(String.format(text(R.string.tool_select_picture2_text), "1"), sel.tvAlbumSelCount.getText().toString());
        sel.ivAlbumSelTool.performClick();
        assertNull(shadowOf(collage).getNextStartedActivity());
        pick(collage, b);
        assertEquals(String.format(text(R.string.tool_select_picture2_text), "2"), sel.tvAlbumSelCount.getText().toString());
        // a third is refused; a picked one tapped again is unpicked
        pick(collage, c);
        assertEquals(sorted(a, b), sorted(picked(collage)));
        pick(collage, a);
        assertEquals(Collections.singletonList(b), picked(collage));
        assertEquals(Collections.singletonList(b), strip(collage));
        pick(collage, c);
        assertEquals(Arrays.asList(b, c), strip(collage));
        sel.ivAlbumSelTool.performClick();
        assertEquals(PictureSplitActivity.class, follow(collage).getClass());
        assertEquals(Arrays.asList(b, c), PictureSplitActivity.listSplit);

        tab.ivVideoSplit.performClick();
        SelAlbumActivity join = (SelAlbumActivity) follow(home);
        pick(join, w);
        join.mDataBinding.ivAlbumSelTool.performClick();
        assertNull(shadowOf(join).getNextStartedActivity());
        pick(join, v);
        assertEquals(String.format(text(R.string.tool_select_video2_text), "2"),
                join.mDataBinding.tvAlbumSelCount.getText().toString());
        join.mDataBinding.ivAlbumSelTool.performClick();
        assertEquals(VideoSplitActivity.class, follow(join).getClass());
        assertEquals(Arrays.asList(w, v), VideoSplitActivity.listPath);
    }

    // ---------------------------------------------------------------- the app's screens

    private static HomeActivity startHome() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.start();
        idle();
        return home;
    }

    private static FragmentToolBinding toolsTab(HomeActivity home) {
        home.mDataBinding.tvTool.performClick();
        idle();
        return ((ToolFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContainer)).mDataBinding;
    }

    /** Builds the screen the activity started last. */
    private static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What the tool of the kind was handed. */
    private static List<String> input(int kind) {
        List<Supplier<Object>> inputs = Arrays.asList(() -> PictureCropActivity.imgPath,
                () -> PictureFilterActivity.imgPath, () -> PictureAdjustActivity.imgPath,
                () -> PictureTextActivity.imgPath, () -> PictureDrawActivity.imgPath, () -> PictureSplitActivity.listSplit,
                () -> VideoSpeedActivity.videoPath, () -> VideoCropActivity.videoPath, () -> VideoUpendActivity.videoPath,
                () -> VideoCutActivity.videoPath, () -> VideoSplitActivity.listPath, () -> VideoTextActivity.videoPath);
        Object input = inputs.get(kind).get();
        return input instanceof String ? Collections.singletonList((String) input) : new ArrayList<>((List<String>) input);
    }

    /** The day grids of the picker, once loaded. */
    private static List<RecyclerView> days(SelAlbumActivity picker) {
        RecyclerView groups = picker.mDataBinding.rvAlbum;
        await(() -> groups.getAdapter().getItemCount() > 0);
        List<RecyclerView> days = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            groups.scrollToPosition(i);
            idle();
            days.add(groups.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rvAlbumItem));
        }
        return days;
    }

    private static List<String> listed(SelAlbumActivity picker) {
        List<String> paths = new ArrayList<>();
        for (RecyclerView day : days(picker)) {
            for (MyAlbumItemBean item : ((AlbumItemAdapter) day.getAdapter()).getData()) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    /** The paths whose cells show the check. */
    private static List<String> picked(SelAlbumActivity picker) {
        List<String> paths = new ArrayList<>();
        for (RecyclerView day : days(picker)) {
            List<MyAlbumItemBean> items = ((AlbumItemAdapter) day.getAdapter()).getData();
            for (int i = 0; i < items.size(); i++) {
                ImageView check = day.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSelectHomeItem);
                if (shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_on) {
                    paths.add(items.get(i).getPath());
                }
            }
        }
        return paths;
    }

    private static void pick(SelAlbumActivity picker, String path) {
        for (RecyclerView day : days(picker)) {
            List<MyAlbumItemBean> items = ((AlbumItemAdapter) day.getAdapter()).getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getPath().equals(path)) {
                    clickItem(day, i);
                    return;
                }
            }
        }
        throw new AssertionError(path + " not listed");
    }

    /** The picks in the strip. */
    private static List<String> strip(SelAlbumActivity picker) {
        idle();
        RecyclerView strip = picker.mDataBinding.rvAlbumSel;
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            assertTrue(strip.findViewHolderForAdapterPosition(i).itemView.isShown());
            paths.add(((AlbumSelAdapter) strip.getAdapter()).getItem(i));
        }
        return paths;
    }

    private static List<String> names(RecyclerView results) {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            names.add(((TextView) results.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvMainTool))
                    .getText().toString());
        }
        return names;
    }

    private static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    // ---------------------------------------------------------------- device media

    /** A picture a camera app adds to MediaStore; returns its path. */
    private static String devicePicture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        return deviceMedia(name, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/png", Environment.DIRECTORY_DCIM,
                out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }

    /** A video a camera app adds to MediaStore (the picker reads its path only); returns its path. */
    private static String deviceVideo(String name) throws Exception {
        return deviceMedia(name, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES,
                out -> out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'}));
    }

    private interface Writer {
        void write(OutputStream out) throws Exception;
    }

    private static String deviceMedia(String name, Uri collection, String mime, String dir, Writer writer) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        Uri uri = resolver.insert(collection, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            writer.write(out);
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static List<String> sorted(String... paths) {
        return sorted(Arrays.asList(paths));
    }

    private static List<String> sorted(List<String> paths) {
        List<String> list = new ArrayList<>(paths);
        Collections.sort(list);
        return list;
    }

    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    private static String latestToast() {
        idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; 20 s at most. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
