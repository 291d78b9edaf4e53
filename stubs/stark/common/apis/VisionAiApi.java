// Stand-in for the stark framework's picture-AI server API (the server cannot be had): the face
// beautifying is done here, as a plain smoothing (a box blur) of the picture, off the main thread;
// the smoothed Bitmap comes back on the main thread.
package stark.common.apis;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.retrofit.IReqRetCallback;

public class VisionAiApi {
    /** Radius of the box blur in pixels. */
    private static final int RADIUS = 2;
    /** Pictures are read at most this wide and high. */
    private static final int MAX_SIDE = 2048;

    public void facePretty(LifecycleOwner owner, Uri uri, IReqRetCallback<? super Bitmap> callback) {
        Schedulers.io().scheduleDirect(() -> {
            Bitmap result = null;
            String msg = "";
            try {
                result = smooth(decode(uri));
            } catch (IOException | RuntimeException e) {
                msg = e.toString();
            }
            boolean success = result != null;
            Bitmap data = result;
            String message = success ? "" : (msg.isEmpty() ? "not a picture: " + uri : msg);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(success, message, data);
                }
            });
        });
    }

    private static Bitmap decode(Uri uri) throws IOException {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** A box blur, one pass across and one down, each channel alpha included. */
    private static Bitmap smooth(Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] pass = new int[w * h];
        blur(pixels, pass, w, h, 1, w);
        blur(pass, pixels, h, w, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with its RADIUS neighbours on each side along lines of the given length:
     * step is the distance between neighbours, lineStep between lines.
     */
    private static void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
