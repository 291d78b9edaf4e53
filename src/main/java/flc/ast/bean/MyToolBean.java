package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A tool entry holding icon and title resource ids; only the name and the enabled flag are
 * mutable.
 */
public class MyToolBean {
    public final int iconRes;
    public final int titleRes;
    @Keep
    private String name;
    public final boolean visible;

    public MyToolBean(int iconRes, int titleRes, String name, boolean visible) {
        this.name = name;
        this.iconRes = iconRes;
        this.visible = visible;
        this.titleRes = titleRes;
    }

    public final String getName() {
        return this.name;
    }
}
