/*
 * Lists the editing modes the image editor can switch between.
 */
package imgedit;

public enum EditFunc {
    MAIN,
    STICKER,
    FILTER,
    CROP,
    ROTATE,
    ADD_TEXT,
    PAINT,
    BEAUTY,
    COLOR_TUNE,
    MOSAIC;
    
    private EditFunc() {
    }
}
