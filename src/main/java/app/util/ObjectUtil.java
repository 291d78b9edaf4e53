/*
 * areEqual defers to Objects.equals: two nulls are equal, and a lone null is not.
 */
package app.util;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
