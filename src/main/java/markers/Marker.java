package markers;

/**
 * A named unique object used as a sentinel value; compare it by identity.
 */
public final class Marker {
    public final String name;
    public final int kind;

    public Marker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    /**
     * equals is Object's, so two markers with the same name and kind are still different.
     */
    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
