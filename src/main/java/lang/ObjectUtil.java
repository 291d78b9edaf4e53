/*
 * Null checks whose exception message names the null value.
 */
package lang;

/**
 * Null checks that name what was null.
 */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /**
     * For example, checkParameterNotNull(null, "path") throws a NullPointerException with the
     * message "Parameter specified as non-null is null: path".
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
