// Stand-in for the drawing view library (com.vilyever.drawingview, not served by any registry): the
// pen a DrawingView draws new strokes with.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

public class PenBrush {
    private float size = 5f;
    private int color = Color.BLACK;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public float getSize() {
        return size;
    }

    /** stroke width in px */
    public void setSize(float size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
