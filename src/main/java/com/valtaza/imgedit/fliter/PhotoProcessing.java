package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * The colour filters of the picture filter screen. Each type is a 4x5 colour matrix (rows R, G,
 * B, A; columns R, G, B, A, offset) applied to every pixel of the bitmap in place, so the bitmap
 * must be mutable. Type 0 and unknown types leave it as it is.
 */
public final class PhotoProcessing {

    /**
     * BT.601 luma weights summing to 1, so grey(1, 0) keeps each pixel's brightness.
     */
    private static final float LR = 0.299f, LG = 0.587f, LB = 0.114f;

    private PhotoProcessing() {
    }

    public static void applyFilter(Bitmap bitmap, int type) {
        float[] m = matrixOf(type);
        if (bitmap == null || m == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The whole bitmap is held in one array. For example, 4000 x 3000 is 12 million ints, or
        // 48 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            // Only the colour rows are used. The alpha column (entries 3, 8, 13) and the alpha row
            // are ignored.
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[14]);
            // Alpha is copied unchanged from the source pixel.
            pixels[i] = (c & 0xFF000000) | (nr << 16) | (ng << 8) | nb;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static float[] matrixOf(int type) {
        switch (type) {
            case 1: // dark: grey with more contrast
                // White gives 255 * 1.3 - 38 = 293.5, clamped to 255. Black gives -38, clamped to
                // 0.
                return grey(1.3f, -38f);
            case 2: // violet
                return tint(1.0f, 0.88f, 1.05f, 22f, 0f, 36f);
            case 3: // grey
                return grey(1f, 0f);
            case 4: // graphite: darker
                return tint(0.7f, 0.7f, 0.72f, 0f, 0f, 0f);
            case 5: // silver: flat, lifted blacks
                return tint(0.8f, 0.8f, 0.8f, 40f, 40f, 40f);
            case 6: // rosewood: sepia
                return new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0};
            case 7: // ash: saturation 0.4
                return saturation(0.4f);
            case 8: // green
                return tint(0.85f, 1f, 0.85f, 0f, 28f, 0f);
            case 9: // magenta
                return tint(1f, 0.85f, 1f, 28f, 0f, 28f);
            case 10: // yellow
                return tint(1f, 1f, 0.85f, 28f, 28f, 0f);
            case 11: // blue
                return tint(0.85f, 0.9f, 1f, 0f, 0f, 36f);
            default:
                return null;
        }
    }

    private static float[] grey(float scale, float offset) {
        float r = LR * scale, g = LG * scale, b = LB * scale;
        return new float[]{
                r, g, b, 0, offset,
                r, g, b, 0, offset,
                r, g, b, 0, offset,
                0, 0, 0, 1, 0};
    }

    private static float[] tint(float sr, float sg, float sb, float or, float og, float ob) {
        return new float[]{
                sr, 0, 0, 0, or,
                0, sg, 0, 0, og,
                0, 0, sb, 0, ob,
                0, 0, 0, 1, 0};
    }

    private static float[] saturation(float s) {
        float i = 1 - s;
        // Mixes each channel with its grey value: s = 1 keeps the colour, and s = 0 gives the same
        // result as grey(1, 0).
        return new float[]{
                LR * i + s, LG * i, LB * i, 0, 0,
                LR * i, LG * i + s, LB * i, 0, 0,
                LR * i, LG * i, LB * i + s, 0, 0,
                0, 0, 0, 1, 0};
    }

    private static int clamp(float v) {
        // Truncates toward zero: 200.9 gives 200, and anything above 255 caps at 255.
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
