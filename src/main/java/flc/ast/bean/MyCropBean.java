package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A crop ratio entry: name, the icons for its two states, width/height ratio (-1 for free) and a
 * mutable selected flag.
 */
public class MyCropBean {
    @Keep
    private String name;
    /**
     * Both icon values are plain ints stored as given. Which one is shown depends on the selected
     * flag, and callers decide that.
     */
    public final int normalIcon;
    public final int selectedIcon;
    /**
     * Width divided by height, so 4:3 gives 1.333 and 16:9 about 1.78. Final, so an entry's ratio
     * never changes after construction.
     */
    public final float aspectRatio;
    public boolean selected;

    /**
     * No argument is checked: a zero or negative ratio other than -1 is stored as passed.
     */
    public MyCropBean(String name, int normalIcon, int selectedIcon, float aspectRatio, boolean selected) {
        this.name = name;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.aspectRatio = aspectRatio;
        this.selected = selected;
    }

    public final String getName() {
        return this.name;
    }
}
