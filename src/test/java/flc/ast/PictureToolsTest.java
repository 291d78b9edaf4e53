/*
 * Drives each picture tool the way a user reaches it and checks what it shows and what it saves.
 * The tools opened through openTool are fed pictures the test itself writes to the device's
 * MediaStore, and the beautify test reaches its picture from the home screen. Each test keeps the
 * tool's activity and reads or clicks its views through mDataBinding. It then checks the bitmap
 * the screen holds (shown), an off-screen render of a view (draw), or the file a tap on save
 * writes (save). count compares exact ARGB values, so blended edge pixels never add to a colour's
 * total.
 */
package flc.ast;

import static flc.ast.AppDriver.PICTURES;
import static flc.ast.AppDriver.await;
import static flc.ast.AppDriver.awaitSaved;
import static flc.ast.AppDriver.clickCell;
import static flc.ast.AppDriver.clickItem;
import static flc.ast.AppDriver.deviceFiles;
import static flc.ast.AppDriver.devicePicture;
import static flc.ast.AppDriver.drag;
import static flc.ast.AppDriver.follow;
import static flc.ast.AppDriver.homeTab;
import static flc.ast.AppDriver.latestToast;
import static flc.ast.AppDriver.openTool;
import static flc.ast.AppDriver.startHome;
import static flc.ast.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ast.activity.LookPictureActivity;
import app.ast.activity.PictureAdjustActivity;
import app.ast.activity.PictureCropActivity;
import app.ast.activity.PictureDrawActivity;
import app.ast.activity.PictureFilterActivity;
import app.ast.activity.PicturePreActivity;
import app.ast.activity.PictureSplitActivity;
import app.ast.activity.PictureTextActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture tools from the app's start: home -> tools tab -> tool -> media picker -> tool screen
 * -> save, on pictures the test puts into the device's MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    /**
     * The ARGB value the text and draw tests expect after picking the item at position 2 of a
     * tool's colour list.
     */
    private static final int RED = 0xFFE12D2D;

    @Test
    public void cropRatiosReshapeTheFrameAndSaveCutsItOut() throws Exception {
        // The picture is 200 x 100: the first colour fills the left half and the second the right,
        // as the pixel checks below rely on.
        File halves = devicePicture("halves.png", 200, 100, Color.RED, Color.BLUE);
        PictureCropActivity crop = (PictureCropActivity) openTool(R.id.toolIvPictureCrop, halves);
        RectF picture = crop.mDataBinding.ivImage.getBitmapRect();
        // The crop view starts framing the whole picture as shown, so its aspect is 200 / 100 = 2.
        assertEquals(2f, picture.width() / picture.height(), 0.01f);
        assertEquals(picture, crop.mDataBinding.cropView.getCropRect());

        // Ratio item 2 gives a 2:3 frame kept at the picture's full height: about 67 wide by 100
        // high in picture units.
        clickItem(crop.mDataBinding.rvRatio, 2);
        RectF frame = crop.mDataBinding.cropView.getCropRect();
        assertEquals(2 / 3f, frame.width() / frame.height(), 0.01f);
        assertEquals(picture.height(), frame.height(), 0.5f);

        // Ratio item 1 gives a square frame: 100 x 100, centred, so it spans x 50 to 150 of the
        // original, across the red/blue boundary at x 100.
        clickItem(crop.mDataBinding.rvRatio, 1);
        Bitmap out = save(crop, crop.mDataBinding.ivSave);
        // the centred square of the picture: its middle, half red, half blue
        assertEquals(100, out.getWidth(), 1);
        assertEquals(100, out.getHeight(), 1);
        // x 10 of the cut maps to x 60 of the original (red), and x 90 maps to x 140 (blue).
        assertEquals(Color.RED, out.getPixel(10, 50));
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() - 10, 50));
    }

    @Test
    public void filtersChangeThePictureAndSaveWritesTheOneShown() throws Exception {
        // At x 10, y 30 the picture holds its first colour, so that pixel is the one each filter
        // must change.
        File warm = devicePicture("warm.png", 120, 60, 0xFFE0A040, 0xFF3060C0);
        PictureFilterActivity filter = (PictureFilterActivity) openTool(R.id.toolIvPictureFilter, warm);
        ImageView image = filter.mDataBinding.ivImage;
        Bitmap original = shown(image);
        for (int i = 1; i < 12; i++) {
            // The bitmap is captured before each click because the await compares references: it
            // only passes once the view holds a new bitmap object.
            Bitmap before = shown(image);
            clickItem(filter.mDataBinding.rvFilter, i);
            await(() -> shown(image) != before);
            // Every filter item 1 to 11 must change this pixel. Item 0 is left out because it
            // shows the original.
            assertNotEquals("filter " + i, original.getPixel(10, 30), shown(image).getPixel(10, 30));
        }

        // grey, then back to the original: the original is what is saved
        Bitmap last = shown(image);
        clickItem(filter.mDataBinding.rvFilter, 3);
        await(() -> shown(image) != last);
        clickItem(filter.mDataBinding.rvFilter, 0);
        // Item 0 puts the very bitmap shown at the start back into the view.
        assertEquals(original, shown(image));
        assertEquals(0xFFE0A040, save(filter, filter.mDataBinding.ivSave).getPixel(10, 30));

        clickItem(filter.mDataBinding.rvFilter, 3);
        await(() -> shown(image) != original);
        int pixel = save(filter, filter.mDataBinding.ivSave).getPixel(10, 30);
        // Item 3 is the grey filter, so the saved pixel has equal red, green and blue.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
    }

    @Test
    public void adjustSlidersChangeThePictureAndSaveWritesIt() throws Exception {
        File plain = devicePicture("plain.png", 80, 80, 0xFF806040, 0xFF806040);
        PictureAdjustActivity adjust = (PictureAdjustActivity) openTool(R.id.toolIvPictureAdjust, plain);
        ImageView image = adjust.mDataBinding.ivImage;
        // The picture loads before the sliders are used, so the wait keeps the first setProgress
        // from acting on an empty view.
        await(() -> image.getDrawable() != null);

        // Tapping a row shows only that row's slider. The asserts check this for saturation
        // against brightness.
        adjust.mDataBinding.llSaturation.performClick();
        assertEquals(View.VISIBLE, adjust.mDataBinding.sbSaturation.getVisibility());
        assertEquals(View.GONE, adjust.mDataBinding.sbBrightness.getVisibility());
        // Saturation 0 turns the pixel grey, so its red equals its blue.
        adjust.mDataBinding.sbSaturation.setProgress(0);
        int grey = shown(image).getPixel(40, 40);
        assertEquals(Color.red(grey), Color.blue(grey));

        adjust.mDataBinding.llBrightness.performClick();
        // Three quarters of the brightness range is expected to scale each channel by 1.5. For
        // example, a grey red of 100 becomes about 150, within 3.
        adjust.mDataBinding.sbBrightness.setProgress(adjust.mDataBinding.sbBrightness.getMax() * 3 / 4);
        int brighter = shown(image).getPixel(40, 40);
        assertEquals(Color.red(grey) * 1.5, Color.red(brighter), 3);

        adjust.mDataBinding.llContrast.performClick();
        // A quarter of the contrast range is treated as -0.5. A red of 150 then becomes 128 + 22 /
        // 2 = 139, within 3.
        adjust.mDataBinding.sbContrast.setProgress(adjust.mDataBinding.sbContrast.getMax() / 4);
        int flatter = shown(image).getPixel(40, 40);
        // contrast -0.5 halves the distance from mid-grey
        assertEquals(128 + (Color.red(brighter) - 128) / 2.0, Color.red(flatter), 3);

        // The saved file carries all three adjustments together, matching the last shown pixel
        // exactly.
        assertEquals(flatter, save(adjust, adjust.mDataBinding.ivSave).getPixel(40, 40));
    }

    @Test
    public void textShowsTypedInTheChosenColourAndIsSavedOnThePicture() throws Exception {
        File green = devicePicture("green.png", 160, 160, Color.GREEN, Color.GREEN);
        PictureTextActivity text = (PictureTextActivity) openTool(R.id.toolIvPictureText, green);
        await(() -> text.mDataBinding.ivShareText.getDrawable() != null);

        // Saving before any text is typed shows the text_text message instead of saving.
        text.mDataBinding.tvSaveText.performClick();
        assertEquals(text(R.string.text_text), latestToast());

        text.mDataBinding.tvText.setText("HI");
        clickItem(text.mDataBinding.rvColor, 2);
        // flImage is rendered off screen, so the typed text in the picked colour is counted as it
        // would appear on screen.
        assertTrue(count(draw(text.mDataBinding.flImage), RED) > 20);

        Bitmap out = save(text, text.mDataBinding.tvSaveText);
        assertTrue(count(out, RED) > 20);
        // Most of the 160 x 160 = 25600 pixels stay green, so the text covers only a small part.
        assertTrue(count(out, Color.GREEN) > 1000);
        // the sticker's help box is not in the picture
        assertEquals(0, count(out, Color.WHITE));
    }

    @Test
    public void drawSavesStrokesInTheChosenColourAndSizeOnThePicture() throws Exception {
        File green = devicePicture("green.png", 160, 160, Color.GREEN, Color.GREEN);
        PictureDrawActivity draw = (PictureDrawActivity) openTool(R.id.toolIvPictureDraw, green);
        await(() -> draw.mDataBinding.ivImage.getDrawable() != null);

        clickItem(draw.mDataBinding.rvColor, 2);
        // width progress * 2 + 5 = 45
        draw.mDataBinding.sbPaintSize.setProgress(20);
        // The drag runs from 20,20 to 120,120 in the drawing view, along the line y = x.
        drag(draw.mDataBinding.drawingView, 20, 20, 120, 120);

        Bitmap out = save(draw, draw.mDataBinding.ivSave);
        // 70,70 lies on the stroke's middle line.
        assertEquals(RED, out.getPixel(70, 70));
        // 15.5 px off the stroke's middle line: inside a 45 px stroke
        assertEquals(RED, out.getPixel(81, 59));
        assertTrue(count(out, Color.GREEN) > 1000);
    }

    @Test
    public void collageSavesTheTwoPicksInTheChosenFrame() throws Exception {
        File red = devicePicture("red.png", 90, 90, Color.RED, Color.RED);
        File blue = devicePicture("blue.png", 90, 90, Color.BLUE, Color.BLUE);
        PictureSplitActivity split = (PictureSplitActivity) openTool(R.id.toolIvPictureSplit, red, blue);
        // The second layout hides frame 1 and shows frame 2. The picks then load into ivImg3 and
        // ivImg4, which the await waits for before saving.
        split.mDataBinding.ivSplit2.performClick();
        assertEquals(View.GONE, split.mDataBinding.ivSplitFrame1.getVisibility());
        assertEquals(View.VISIBLE, split.mDataBinding.ivSplitFrame2.getVisibility());
        await(() -> split.mDataBinding.ivImg3.getDrawable() != null && split.mDataBinding.ivImg4.getDrawable() != null);

        Bitmap out = save(split, split.mDataBinding.tvSave);
        // The collage is saved at frame 2's on-screen size, not at the 90 x 90 size of the picks.
        assertEquals(split.mDataBinding.ivSplitFrame2.getWidth(), out.getWidth());
        assertEquals(split.mDataBinding.ivSplitFrame2.getHeight(), out.getHeight());
        assertTrue(count(out, Color.RED) > 1000);
        assertTrue(count(out, Color.BLUE) > 1000);
    }

    @Test
    public void beautifyFromTheViewerShowsTheSmoothedPictureAndSavesIt() throws Exception {
        // The only picture on the device, so it is the first cell of the first day on the home
        // tab.
        devicePicture("halves.png", 100, 100, Color.RED, Color.BLUE);
        HomeActivity home = startHome();
        RecyclerView days = homeTab(home).mDataBinding.rvHome;
        await(() -> days.getAdapter().getItemCount() > 0);
        // From the home list the path runs to the viewer, then through its edit button to
        // PicturePreActivity.
        clickCell(days, 0, 0);
        LookPictureActivity viewer = (LookPictureActivity) follow(home);
        viewer.mDataBinding.tvEdit.performClick();
        PicturePreActivity pre = (PicturePreActivity) follow(viewer);

        // the smoothed picture shows first: the edge between the halves is blended
        await(() -> shown(pre.mDataBinding.ivOriginalImg) != null);
        Bitmap pretty = shown(pre.mDataBinding.ivOriginalImg);
        assertEquals(Color.RED, pretty.getPixel(10, 50));
        // 49,50 sits just left of the red/blue boundary at x 50. Smoothing mixes blue into it, so
        // red drops below 255 and blue rises above 0.
        int edge = pretty.getPixel(49, 50);
        assertTrue(Color.red(edge) < 255 && Color.blue(edge) > 0);
        // The toggle swaps the shown image to ivPrettyImg and changes its own label to share_hint.
        pre.mDataBinding.tvClickOriginal.performClick();
        assertEquals(View.GONE, pre.mDataBinding.ivOriginalImg.getVisibility());
        assertEquals(View.VISIBLE, pre.mDataBinding.ivPrettyImg.getVisibility());
        assertEquals(text(R.string.share_hint), pre.mDataBinding.tvClickOriginal.getText().toString());
        await(() -> pre.mDataBinding.ivPrettyImg.getDrawable() != null);

        int before = deviceFiles(PICTURES).size();
        ShadowToast.reset();
        pre.mDataBinding.ivSave.performClick();
        // This save asks for confirmation first. Tapping tvSureEdit in the latest dialog is what
        // starts the write.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSureEdit).performClick();
        await(() -> text(R.string.save_hint_3).equals(latestToast()));
        List<File> pictures = deviceFiles(PICTURES);
        assertEquals(before + 1, pictures.size());
        // The last listed file is taken as the new one. Its boundary pixel must equal the smoothed
        // value shown, not the original red.
        assertEquals(edge, BitmapFactory.decodeFile(pictures.get(pictures.size() - 1).getPath()).getPixel(49, 50));
    }

    /** A tap on save; its end: the success toast, back home, and the new picture in the device's MediaStore. */
    private static Bitmap save(Activity tool, View button) {
        // The file count is read before the click so the assert after it proves exactly one
        // picture was added.
        int before = deviceFiles(PICTURES).size();
        // ShadowToast.reset clears the toasts recorded so far, so any toast seen after the click
        // was shown by it.
        ShadowToast.reset();
        button.performClick();
        File saved = awaitSaved(tool, PICTURES);
        assertEquals(before + 1, deviceFiles(PICTURES).size());
        // Decoding the saved path returns null if the file is not a readable image, and the assert
        // below fails on that.
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(out);
        return out;
    }

    // ---------------------------------------------------------------- the screen

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // The result is null when the view has no drawable or holds one that is not a
        // BitmapDrawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static Bitmap draw(View view) {
        // The bitmap takes the view's current laid-out size. Bitmap.createBitmap rejects a zero
        // width or height, so the view must already have been measured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact ARGB matches count, so anti-aliased or blended pixels are left out.
                if (bitmap.getPixel(x, y) == colour) {
                    n++;
                }
            }
        }
        return n;
    }
}
