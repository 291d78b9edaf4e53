package app.core;

/**
 * What kind of failure a report is about.
 */
public enum CrashType {
    /**
     * Constant names are written as crash_type, so renaming one changes reports.
     */
    JAVA,
    ANR,
    CUSTOM_JAVA
}
