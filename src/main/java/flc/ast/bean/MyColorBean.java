package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A palette entry: a colour string Color.parseColor accepts and a mutable selected flag.
 */
public class MyColorBean {
    @Keep
    private String color;
    /**
     * Public and mutable so callers can toggle it in place. Nothing here keeps only one entry of a
     * palette selected.
     */
    public boolean selected;

    public MyColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public final String getColor() {
        return this.color;
    }
}
