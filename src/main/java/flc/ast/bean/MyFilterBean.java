package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A filter entry with a display name, a key, and a mutable enabled flag.
 */
public class MyFilterBean {
    public boolean enabled;
    public final String key;
    @Keep
    private String name;

    public MyFilterBean(String name, String key, boolean enabled) {
        this.name = name;
        this.key = key;
        this.enabled = enabled;
    }

    public final String getName() {
        return this.name;
    }
}
