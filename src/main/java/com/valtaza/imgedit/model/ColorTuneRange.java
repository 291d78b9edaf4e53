package com.valtaza.imgedit.model;

/**
 * Value range of each colour tune slider: value = min + range * progress / max, so the neutral
 * values (brightness 1, saturation 1, contrast 0) sit in the middle of each slider.
 */
public enum ColorTuneRange {
    /**
     * At half of max, brightness is 0 + 2 * 0.5 = 1 and contrast is -1 + 2 * 0.5 = 0.
     */
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(-1f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
