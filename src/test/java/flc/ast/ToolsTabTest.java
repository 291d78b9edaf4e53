/*
 * Checks the tools tab, the tool search and the media picker from the home screen on. Tools are
 * numbered by kind from 0 to 11. Kinds 0 to 5 take pictures and 6 to 11 take videos, and kinds 5
 * (collage) and 10 (join) take two picks while the others take one. The tests create media on the
 * device, open a picker from the tab or a search result, pick and confirm. They then check either
 * the started tool's class against SCREENS or what the tool was handed, read from static fields by
 * input. listed, picked and strip read the picker's state from its adapters and view holders.
 */
package flc.ast;

import static flc.ast.AppDriver.await;
import static flc.ast.AppDriver.clickItem;
import static flc.ast.AppDriver.column;
import static flc.ast.AppDriver.days;
import static flc.ast.AppDriver.devicePicture;
import static flc.ast.AppDriver.deviceVideo;
import static flc.ast.AppDriver.follow;
import static flc.ast.AppDriver.grant;
import static flc.ast.AppDriver.idle;
import static flc.ast.AppDriver.latestToast;
import static flc.ast.AppDriver.pick;
import static flc.ast.AppDriver.startHome;
import static flc.ast.AppDriver.text;
import static flc.ast.AppDriver.toolsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The tools tab, the tool search and the media picker, from the home screen on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTabTest {

    /** The tool screens in kind order, as the tools tab and the search number them. */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(PictureCropActivity.class,
            PictureFilterActivity.class, PictureAdjustActivity.class, PictureTextActivity.class,
            PictureDrawActivity.class, PictureSplitActivity.class, VideoSpeedActivity.class, VideoCropActivity.class,
            VideoUpendActivity.class, VideoCutActivity.class, VideoSplitActivity.class, VideoTextActivity.class);

    /**
     * A single home screen starts every picker in turn, so follow(home) is repeated for each kind.
     */
    @Test
    public void eachToolPicksFromTheDeviceAndOpensWithThePicks() throws Exception {
        String a = devicePicture("a.png").getPath();
        String b = devicePicture("b.png").getPath();
        String v = deviceVideo("v.mp4", 5000).getPath();
        String w = deviceVideo("w.mp4", 5000).getPath();
        HomeActivity home = startHome();
        FragmentToolBinding tab = toolsTab(home);
        View[] tools = {tab.ivPictureCrop, tab.ivPictureFilter, tab.ivPictureAdjust, tab.ivPictureText,
                tab.ivPictureDraw, tab.ivPictureSplit, tab.ivVideoSpeed, tab.ivVideoCrop, tab.ivVideoUpend,
                tab.ivVideoCut, tab.ivVideoSplit, tab.ivVideoText};
        // The loop bound 12 matches the length of both tools and SCREENS.
        for (int kind = 0; kind < 12; kind++) {
            tools[kind].performClick();
            SelAlbumActivity picker = (SelAlbumActivity) follow(home);
            boolean video = kind >= 6;
            // Two picks only for collage and join. The picks are made in this order, and input
            // must return them in the same order.
            List<String> picks = kind == 5 || kind == 10 ? Arrays.asList(video ? v : a, video ? w : b)
                    : Collections.singletonList(video ? v : a);
            // The picker lists every item of its own kind and none of the other. Both sides are
            // sorted because the listing order is not asserted.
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

    /**
     * The device holds one video and one picture, so a video result's picker lists only v.
     */
    @Test
    public void searchListsTheToolsWhoseNameHoldsTheText() throws Exception {
        String v = deviceVideo("v.mp4", 5000).getPath();
        devicePicture("a.png");
        HomeActivity home = startHome();
        FragmentToolBinding tab = toolsTab(home);

        // the tab's box: the search opens with its text and lists what holds it
        tab.etSearch.setText("Crop");
        tab.ivSearch.performClick();
        SearchToolActivity search = (SearchToolActivity) follow(home);
        RecyclerView results = search.mDataBinding.rvToolSearch;
        // The list is still empty right after the search opens and fills afterwards, hence the
        // await before the names are compared.
        assertEquals(Collections.emptyList(), column(results, R.id.tvMainTool));
        await(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Crop", "Crop video"), column(results, R.id.tvMainTool));

        // an empty text: its message, the list as it was
        search.mDataBinding.etToolSearch.setText("");
        ShadowToast.reset();
        search.mDataBinding.ivToolSearch.performClick();
        // An empty text only shows the text_content message and leaves the earlier results in
        // place.
        assertEquals(text(R.string.text_content), latestToast());
        assertEquals(Arrays.asList("Crop", "Crop video"), column(results, R.id.tvMainTool));

        // a text that no name holds: the empty view in the list's place
        search.mDataBinding.etToolSearch.setText("Zoom");
        search.mDataBinding.ivToolSearch.performClick();
        // The empty view is awaited because it only appears once the search for "Zoom" has run.
        await(() -> search.mDataBinding.emptyView.isShown());
        assertFalse(results.isShown());

        // a text holding a word of some names (as typed)
        search.mDataBinding.etToolSearch.setText("video");
        search.mDataBinding.ivToolSearch.performClick();
        // Only names containing "video" as typed match, so "Video speed" and "Video text" are
        // absent. The match keeps case.
        await(() -> results.getAdapter().getItemCount() == 4);
        assertFalse(search.mDataBinding.emptyView.isShown());
        assertEquals(Arrays.asList("Crop video", "Reverse video", "Trim video", "Join videos"),
                column(results, R.id.tvMainTool));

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
        // grant() runs before any search screen is built, since this test starts no home screen.
        grant();
        String a = devicePicture("a.png").getPath();
        String b = devicePicture("b.png").getPath();
        String v = deviceVideo("v.mp4", 5000).getPath();
        String w = deviceVideo("w.mp4", 5000).getPath();
        List<String> labels = Arrays.asList("Crop", "Filter", "Adjust", "Text", "Draw", "Collage", "Video speed",
                "Crop video", "Reverse video", "Trim video", "Join videos", "Video text");
        for (int kind = 0; kind < 12; kind++) {
            // The static searchText is set before the activity is built, so the new screen
            // searches for it when it starts.
            SearchToolActivity.searchText = labels.get(kind);
            SearchToolActivity search = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
            RecyclerView results = search.mDataBinding.rvToolSearch;
            await(() -> results.getAdapter().getItemCount() > 0);
            // The result whose name equals the label is tapped, not simply the first one. "Crop"
            // also returns "Crop video".
            clickItem(results, column(results, R.id.tvMainTool).indexOf(labels.get(kind)));
            SelAlbumActivity picker = (SelAlbumActivity) follow(search);
            boolean video = kind >= 6;
            pick(picker, video ? v : a);
            if (kind == 5 || kind == 10) {
                pick(picker, video ? w : b);
            }
            picker.mDataBinding.ivAlbumSelTool.performClick();
            // Only the started intent is read: the tool screen is never created, and its component
            // class name is compared with SCREENS.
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

        String a = devicePicture("a.png").getPath();
        String b = devicePicture("b.png").getPath();
        deviceVideo("v.mp4", 5000);
        tab.ivPictureFilter.performClick();
        SelAlbumActivity picker = (SelAlbumActivity) follow(home);
        ActivitySelAlbumBinding sel = picker.mDataBinding;
        // x.png, a and b are the three pictures. The video v is not listed by a picture tool.
        assertEquals(3, listed(picker).size());
        assertFalse(sel.llAlbumSel.isShown());
        sel.ivAlbumSelTool.performClick();
        // Confirming with no pick starts no screen.
        assertNull(shadowOf(picker).getNextStartedActivity());

        pick(picker, a);
        assertTrue(sel.llAlbumSel.isShown());
        // The count text is tool_handle_picture_text formatted with the number of picks.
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
        String a = devicePicture("a.png").getPath();
        String b = devicePicture("b.png").getPath();
        String c = devicePicture("c.png").getPath();
        String v = deviceVideo("v.mp4", 5000).getPath();
        String w = deviceVideo("w.mp4", 5000).getPath();
        HomeActivity home = startHome();
        FragmentToolBinding tab = toolsTab(home);

        tab.ivPictureSplit.performClick();
        SelAlbumActivity collage = (SelAlbumActivity) follow(home);
        ActivitySelAlbumBinding sel = collage.mDataBinding;
        pick(collage, a);
        assertEquals(String.format(text(R.string.tool_select_picture2_text), "1"), sel.tvAlbumSelCount.getText().toString());
        sel.ivAlbumSelTool.performClick();
        // One pick of two is not enough, so confirming starts nothing.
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
        // The strip keeps pick order: b, then c added after a was dropped.
        assertEquals(Arrays.asList(b, c), strip(collage));
        sel.ivAlbumSelTool.performClick();
        assertEquals(PictureSplitActivity.class, follow(collage).getClass());
        // The collage receives the strip's order, b then c.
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
        // Join receives the videos in pick order, w then v, not in listing order.
        assertEquals(Arrays.asList(w, v), VideoSplitActivity.listPath);
    }

    // ---------------------------------------------------------------- the app's screens

    /** What the tool of the kind was handed. */
    private static List<String> input(int kind) {
        // The suppliers read each tool's static field only when called, so the value is the one
        // set by the most recent launch of that tool.
        List<Supplier<Object>> inputs = Arrays.asList(() -> PictureCropActivity.imgPath,
                () -> PictureFilterActivity.imgPath, () -> PictureAdjustActivity.imgPath,
                () -> PictureTextActivity.imgPath, () -> PictureDrawActivity.imgPath, () -> PictureSplitActivity.listSplit,
                () -> VideoSpeedActivity.videoPath, () -> VideoCropActivity.videoPath, () -> VideoUpendActivity.videoPath,
                () -> VideoCutActivity.videoPath, () -> VideoSplitActivity.listPath, () -> VideoTextActivity.videoPath);
        Object input = inputs.get(kind).get();
        // A single path becomes a one-item list, and a list is copied into an ArrayList. Either
        // way the result compares by content with the picks.
        return input instanceof String ? Collections.singletonList((String) input) : new ArrayList<>((List<String>) input);
    }

    private static List<String> listed(SelAlbumActivity picker) {
        List<String> paths = new ArrayList<>();
        // Reads the adapter data of every day's list, whether or not its cells are on screen.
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
                // A view holder must exist for every position, so all cells of each day need to be
                // laid out.
                ImageView check = day.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSelectHomeItem);
                // A cell counts as picked when its check image was created from ic_check_on.
                if (shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_on) {
                    paths.add(items.get(i).getPath());
                }
            }
        }
        return paths;
    }

    /** The picks in the strip. */
    private static List<String> strip(SelAlbumActivity picker) {
        // The looper is idled before reading, and each position must have a shown view holder, so
        // a pick present in the adapter but not on screen fails the test.
        idle();
        RecyclerView strip = picker.mDataBinding.rvAlbumSel;
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            assertTrue(strip.findViewHolderForAdapterPosition(i).itemView.isShown());
            paths.add(((AlbumSelAdapter) strip.getAdapter()).getItem(i));
        }
        return paths;
    }

    // ---------------------------------------------------------------- helpers

    private static List<String> sorted(String... paths) {
        return sorted(Arrays.asList(paths));
    }

    private static List<String> sorted(List<String> paths) {
        // The input is copied before sorting, so the caller's list keeps its order.
        List<String> list = new ArrayList<>(paths);
        Collections.sort(list);
        return list;
    }
}
