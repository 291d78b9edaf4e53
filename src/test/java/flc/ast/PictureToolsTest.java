package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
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
import app.ast.activity.SelAlbumActivity;

import flc.ast.fragment.HomeFragment;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private static final int RED = 0xFFE12D2D;

    @Test
    public void cropRatiosReshapeTheFrameAndSaveCutsItOut() throws Exception {
        devicePicture("halves.png", 200, 100, Color.RED, Color.BLUE);
        PictureCropActivity crop = (PictureCropActivity) openTool(R.id.toolIvPictureCrop, 0);
        RectF picture = crop.mDataBinding.ivImage.getBitmapRect();
        assertEquals(2f, picture.width() / picture.height(), 0.01f);
        assertEquals(picture, crop.mDataBinding.cropView.getCropRect());

        clickItem(crop.mDataBinding.rvRatio, 2);
        RectF frame = crop.mDataBinding.cropView.getCropRect();
        assertEquals(2 / 3f, frame.width() / frame.height(), 0.01f);
        assertEquals(picture.height(), frame.height(), 0.5f);

        clickItem(crop.mDataBinding.rvRatio, 1);
        Bitmap out = save(crop, crop.mDataBinding.ivSave);
        // the centred square of the picture: its middle, half red, half blue
        assertEquals(100, out.getWidth(), 1);
        assertEquals(100, out.getHeight(), 1);
        assertEquals(Color.RED, out.getPixel(10, 50));
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() - 10, 50));
    }

    @Test
    public void filtersChangeThePictureAndSaveWritesTheOneShown() throws Exception {
        devicePicture("warm.png", 120, 60, 0xFFE0A040, 0xFF3060C0);
        PictureFilterActivity filter = (PictureFilterActivity) openTool(R.id.toolIvPictureFilter, 0);
        ImageView image = filter.mDataBinding.ivImage;
        Bitmap original = shown(image);
        for (int i = 1; i < 12; i++) {
            Bitmap before = shown(image);
            clickItem(filter.mDataBinding.rvFilter, i);
            await(() -> shown(image) != before);
            assertNotEquals("filter " + i, original.getPixel(10, 30), shown(image).getPixel(10, 30));
        }

        // grey, then back to the original: the original is what is saved
        Bitmap last = shown(image);
        clickItem(filter.mDataBinding.rvFilter, 3);
        await(() -> shown(image) != last);
        clickItem(filter.mDataBinding.rvFilter, 0);
        assertEquals(original, shown(image));
        assertEquals(0xFFE0A040, save(filter, filter.mDataBinding.ivSave).getPixel(10, 30));

        clickItem(filter.mDataBinding.rvFilter, 3);
        await(() -> shown(image) != original);
        int pixel = save(filter, filter.mDataBinding.ivSave).getPixel(10, 30);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
    }

    @Test
    public void adjustSlidersChangeThePictureAndSaveWritesIt() throws Exception {
        devicePicture("plain.png", 80, 80, 0xFF806040, 0xFF806040);
        PictureAdjustActivity adjust = (PictureAdjustActivity) openTool(R.id.toolIvPictureAdjust, 0);
        ImageView image = adjust.mDataBinding.ivImage;
        await(() -> image.getDrawable() != null);

        adjust.mDataBinding.llSaturation.performClick();
        assertEquals(View.VISIBLE, adjust.mDataBinding.sbSaturation.getVisibility());
        assertEquals(View.GONE, adjust.mDataBinding.sbBrightness.getVisibility());
        adjust.mDataBinding.sbSaturation.setProgress(0);
        int grey = shown(image).getPixel(40, 40);
        assertEquals(Color.red(grey), Color.blue(grey));

        adjust.mDataBinding.llBrightness.performClick();
        adjust.mDataBinding.sbBrightness.setProgress(adjust.mDataBinding.sbBrightness.getMax() * 3 / 4);
        int brighter = shown(image).getPixel(40, 40);
        assertEquals(Color.red(grey) * 1.5, Color.red(brighter), 3);

        adjust.mDataBinding.llContrast.performClick();
        adjust.mDataBinding.sbContrast.setProgress(adjust.mDataBinding.sbContrast.getMax() / 4);
        int flatter = shown(image).getPixel(40, 40);
        // contrast -0.5 halves the distance from mid-grey
        assertEquals(128 + (Color.red(brighter) - 128) / 2.0, Color.red(flatter), 3);

        assertEquals(flatter, save(adjust, adjust.mDataBinding.ivSave).getPixel(40, 40));
    }

    @Test
    public void textShowsTypedInTheChosenColourAndIsSavedOnThePicture() throws Exception {
        devicePicture("green.png", 160, 160, Color.GREEN, Color.GREEN);
        PictureTextActivity text = (PictureTextActivity) openTool(R.id.toolIvPictureText, 0);
        await(() -> text.mDataBinding.ivShareText.getDrawable() != null);

        text.mDataBinding.tvSaveText.performClick();
        assertEquals(text(R.string.text_text), latestToast());

        text.mDataBinding.tvText.setText("HI");
        clickItem(text.mDataBinding.rvColor, 2);
        assertTrue(count(draw(text.mDataBinding.flImage), RED) > 20);

        Bitmap out = save(text, text.mDataBinding.tvSaveText);
        assertTrue(count(out, RED) > 20);
        assertTrue(count(out, Color.GREEN) > 1000);
        // the sticker's help box is not in the picture
        assertEquals(0, count(out, Color.WHITE));
    }

    @Test
    public void drawSavesStrokesInTheChosenColourAndSizeOnThePicture() throws Exception {
        devicePicture("green.png", 160, 160, Color.GREEN, Color.GREEN);
        PictureDrawActivity draw = (PictureDrawActivity) openTool(R.id.toolIvPictureDraw, 0);
        await(() -> draw.mDataBinding.ivImage.getDrawable() != null);

        clickItem(draw.mDataBinding.rvColor, 2);
        // width progress * 2 + 5 = 45
        draw.mDataBinding.sbPaintSize.setProgress(20);
        drag(draw.mDataBinding.drawingView, 20, 20, 120, 120);

        Bitmap out = save(draw, draw.mDataBinding.ivSave);
        assertEquals(RED, out.getPixel(70, 70));
        // 15.5 px off the stroke's middle line: inside a 45 px stroke
        assertEquals(RED, out.getPixel(81, 59));
        assertTrue(count(out, Color.GREEN) > 1000);
    }

    @Test
    public void collageSavesTheTwoPicksInTheChosenFrame() throws Exception {
        devicePicture("red.png", 90, 90, Color.RED, Color.RED);
        devicePicture("blue.png", 90, 90, Color.BLUE, Color.BLUE);
        PictureSplitActivity split = (PictureSplitActivity) openTool(R.id.toolIvPictureSplit, 0, 1);
        split.mDataBinding.ivSplit2.performClick();
        assertEquals(View.GONE, split.mDataBinding.ivSplitFrame1.getVisibility());
        assertEquals(View.VISIBLE, split.mDataBinding.ivSplitFrame2.getVisibility());
        await(() -> split.mDataBinding.ivImg3.getDrawable() != null && split.mDataBinding.ivImg4.getDrawable() != null);

        Bitmap out = save(split, split.mDataBinding.tvSave);
        assertEquals(split.mDataBinding.ivSplitFrame2.getWidth(), out.getWidth());
        assertEquals(split.mDataBinding.ivSplitFrame2.getHeight(), out.getHeight());
        assertTrue(count(out, Color.RED) > 1000);
        assertTrue(count(out, Color.BLUE) > 1000);
    }

    @Test
    public void beautifyFromTheViewerShowsTheSmoothedPictureAndSavesIt() throws Exception {
        devicePicture("halves.png", 100, 100, Color.RED, Color.BLUE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Activity home = LaunchApp.start();
        HomeFragment tab = (HomeFragment) ((HomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.flContainer);
        RecyclerView days = tab.mDataBinding.rvHome;
        await(() -> days.getAdapter().getItemCount() > 0);
        idle();
        clickItem(days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvHomeItem), 0);
        LookPictureActivity viewer = (LookPictureActivity) follow(home);
        viewer.mDataBinding.tvEdit.performClick();
        PicturePreActivity pre = (PicturePreActivity) follow(viewer);

        // the smoothed picture shows first: the edge between the halves is blended
        await(() -> shown(pre.mDataBinding.ivOriginalImg) != null);
        Bitmap pretty = shown(pre.mDataBinding.ivOriginalImg);
        assertEquals(Color.RED, pretty.getPixel(10, 50));
        int edge = pretty.getPixel(49, 50);
        assertTrue(Color.red(edge) < 255 && Color.blue(edge) > 0);
        pre.mDataBinding.tvClickOriginal.performClick();
        assertEquals(View.GONE, pre.mDataBinding.ivOriginalImg.getVisibility());
        assertEquals(View.VISIBLE, pre.mDataBinding.ivPrettyImg.getVisibility());
        assertEquals(text(R.string.share_hint), pre.mDataBinding.tvClickOriginal.getText().toString());
        await(() -> pre.mDataBinding.ivPrettyImg.getDrawable() != null);

        int before = devicePictures().size();
        ShadowToast.reset();
        pre.mDataBinding.ivSave.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSureEdit).performClick();
        await(() -> text(R.string.save_hint_3).equals(latestToast()));
        List<File> pictures = devicePictures();
        assertEquals(before + 1, pictures.size());
        assertEquals(edge, BitmapFactory.decodeFile(pictures.get(pictures.size() - 1).getPath()).getPixel(49, 50));
    }

    // ---------------------------------------------------------------- the app's start

    /**
     * From the home screen: tools tab, the tool's button, the media picker with the device's
     * pictures, the picks (in the picker's order), its tool button; returns the tool screen.
     */
    private static Activity openTool(int toolId, int... picks) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Activity home = LaunchApp.start();
        ((HomeActivity) home).mDataBinding.tvTool.performClick();
        idle();
        home.findViewById(toolId).performClick();
        SelAlbumActivity picker = (SelAlbumActivity) follow(home);
        RecyclerView groups = picker.mDataBinding.rvAlbum;
        await(() -> groups.getAdapter().getItemCount() > 0);
        for (int pick : picks) {
            idle();
            clickItem(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvAlbumItem), pick);
        }
        picker.mDataBinding.ivAlbumSelTool.performClick();
        Activity tool = follow(picker);
        idle();
        return tool;
    }

    private static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on save; its end: the success toast, back home, and the new picture in the device's MediaStore. */
    private static Bitmap save(Activity tool, View button) {
        int before = devicePictures().size();
        String saved = text(R.string.save_hint_3);
        ShadowToast.reset();
        button.performClick();
        await(() -> saved.equals(latestToast()));
        Intent intent = shadowOf(tool).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        List<File> pictures = devicePictures();
        assertEquals(before + 1, pictures.size());
        Bitmap out = BitmapFactory.decodeFile(pictures.get(pictures.size() - 1).getPath());
        assertNotNull(out);
        return out;
    }

    // ---------------------------------------------------------------- device media

    /** A picture, left half one colour, right half another, added to MediaStore as a camera app would. */
    private static void devicePicture(String name, int width, int height, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? left : right);
            }
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<File> devicePictures() {
        List<File> files = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns._ID)) {
            while (cursor.moveToNext()) {
                files.add(new File(cursor.getString(0)));
            }
        }
        return files;
    }

    // ---------------------------------------------------------------- the screen

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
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

    /** Runs the main looper (and its delayed tasks) until the condition holds; a minute at most. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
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
