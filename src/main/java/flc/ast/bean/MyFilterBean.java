package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A filter entry with a display name, its colour string (as Color.parseColor reads it), and a
 * mutable selected flag.
 */
public class MyFilterBean {
    public boolean selected;
    public final String color;
    @Keep
    private String name;

    public MyFilterBean(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }

    public final String getName() {
        return this.name;
    }
}
