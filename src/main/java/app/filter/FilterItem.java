package app.filter;

/**
 * A video filter offered in the filter panel.
 */
public final class FilterItem {
}
