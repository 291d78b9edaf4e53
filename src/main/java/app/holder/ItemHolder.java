package app.holder;

/**
 * Holds one item of a list.
 */
public final class ItemHolder {
}
