package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.TypedValue;

import com.blankj.utilcode.util.Utils;

import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.UriUtil;

/**
 * Conversions the lists and tools share: media and files into date groups, album folder contents,
 * colour adjustment of a picture, and dp/sp to pixels.
 */
public final class MediaConverter {

    public static <T> ArrayList<T> toArrayList(List<T> list) {
        // A new list holding the same elements; later changes to either list leave the other
        // alone.
        return new ArrayList<>(list);
    }

    /**
     * Groups device media (MediaLoader.Media, labelled with their content Uri) or files (labelled
     * with their FileProvider Uri) by day "yyyy/MM/dd", newest day and newest item first.
     */
    public static List<MyAlbumBean> toAlbumBeans(List<?> items) {
        // Sorts a copy, so the caller's list keeps its order. Every item must be a File or a
        // MediaLoader.Media, or a ClassCastException is thrown.
        List<Object> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return Long.compare(dateOf(b), dateOf(a));
            }
        });
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. Days follow
        // the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // LinkedHashMap keeps the days in the newest-first order of the sort, and each group keeps
        // its items newest first.
        Map<String, List<MyAlbumItemBean>> groups = new LinkedHashMap<>();
        for (Object item : sorted) {
            String day = format.format(new Date(dateOf(item)));
            List<MyAlbumItemBean> group = groups.get(day);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(day, group);
            }
            if (item instanceof File) {
                File file = (File) item;
                group.add(new MyAlbumItemBean(file.getPath(), UriUtil.path2Uri(Utils.getApp(), file.getPath()).toString()));
            } else {
                MediaLoader.Media media = (MediaLoader.Media) item;
                group.add(new MyAlbumItemBean(media.path, media.uri));
            }
        }
        List<MyAlbumBean> beans = new ArrayList<>();
        for (Map.Entry<String, List<MyAlbumItemBean>> entry : groups.entrySet()) {
            beans.add(new MyAlbumBean(entry.getKey(), entry.getValue()));
        }
        return beans;
    }

    private static long dateOf(Object item) {
        // File.lastModified is 0 for a missing file, which puts it last, under the epoch's day.
        return item instanceof File ? ((File) item).lastModified() : ((MediaLoader.Media) item).date;
    }

    /** What an album folder holds, as the number of its entries (the album screens sort by it). */
    public static String getFileType(File file) {
        String[] names = file.list();
        // list() is null for a non-directory or an unreadable folder, which gives "0".
        return String.valueOf(names == null ? 0 : names.length);
    }

    /**
     * A new bitmap of src with its brightness scaled, its saturation set, and its contrast raised or
     * lowered by contrast (-1..1); 1, 1, 0 leave it as it is. Null when src is null.
     */
    public static Bitmap adjustColor(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(brightness, brightness, brightness, 1f);
        // postConcat applies after: saturation first, then brightness, then contrast.
        matrix.postConcat(scale);
        float c = 1f + contrast;
        // Contrast pivots on 128. Example: contrast 0.5 gives c = 1.5 and offset -64, so 128 stays
        // 128 and 200 becomes 236. Contrast -1 turns every channel to 128.
        float offset = 128f * (1f - c);
        matrix.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, offset,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset,
                0, 0, 0, 1, 0}));
        // Always ARGB_8888 whatever src uses; src itself is not changed.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The text size of the clip view's time labels. */
    public static float spToPx(Context context) {
        // Always 10sp.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
    }
}
