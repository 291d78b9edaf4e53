/*
 * Applies seek-bar moves to one of two editing screens, chosen by the mode given at construction:
 * modes 0, 1 and 2 set brightness, saturation or contrast on a PictureAdjustActivity and redraw
 * its image, and any other mode sets the pen width on a PictureDrawActivity. Only progress changes
 * act; the touch-start and touch-stop callbacks do nothing.
 */
package app.ast.activity;

import android.widget.SeekBar;

import com.valtaza.imgedit.model.ColorTuneRange;

import flc.ast.BaseAc;

public final class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;

    /**
     * Cast in onProgressChanged to PictureAdjustActivity for modes 0 to 2 and to
     * PictureDrawActivity for any other mode, so a host of the other type makes the cast throw
     * ClassCastException.
     */
    public final BaseAc host;

    public AdjustSeekListener(BaseAc host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private final void onBrightnessStartTouch(SeekBar seekBar) {
    }

    private final void onBrightnessStopTouch(SeekBar seekBar) {
    }

    private final void onSaturationStartTouch(SeekBar seekBar) {
    }

    private final void onSaturationStopTouch(SeekBar seekBar) {
    }

    private final void onContrastStartTouch(SeekBar seekBar) {
    }

    private final void onContrastStopTouch(SeekBar seekBar) {
    }

    private final void onPaintSizeStartTouch(SeekBar seekBar) {
    }

    private final void onPaintSizeStopTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            default: {
                PictureDrawActivity drawActivity = (PictureDrawActivity) this.host;
                // Width grows by 2 per step from a floor of 5: progress 0 gives 5, progress 10
                // gives 25.
                PictureDrawActivity.setPaintWidth(drawActivity, progress * 2 + 5);
                // The brush size is read back from the stored width, so the brush and the stored
                // value stay equal.
                PictureDrawActivity.getPenBrush(drawActivity).setSize(PictureDrawActivity.getPaintWidth(drawActivity));
                return;
            }
            case 0: {
                PictureAdjustActivity adjustActivity = (PictureAdjustActivity) this.host;
                // calcRealValue maps progress into ColorTuneRange.BRIGHTNESS using the brightness
                // slider.
                PictureAdjustActivity.setMyBrightness(adjustActivity, PictureAdjustActivity.calcRealValue(adjustActivity, adjustActivity.mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS));
                // Redraws after every change, including changes not made by the user, since
                // fromUser is not checked.
                PictureAdjustActivity.updateImageView(adjustActivity);
                return;
            }
            case 1: {
                PictureAdjustActivity adjustActivity = (PictureAdjustActivity) this.host;
                PictureAdjustActivity.setMySaturation(adjustActivity, PictureAdjustActivity.calcRealValue(adjustActivity, adjustActivity.mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION));
                PictureAdjustActivity.updateImageView(adjustActivity);
                return;

            }
            case 2: {
                PictureAdjustActivity adjustActivity = (PictureAdjustActivity) this.host;
                PictureAdjustActivity.setMyContrast(adjustActivity, PictureAdjustActivity.calcRealValue(adjustActivity, adjustActivity.mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST));
                PictureAdjustActivity.updateImageView(adjustActivity);
                return;


            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
