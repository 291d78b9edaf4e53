/*
 * Lets the user change brightness, saturation and contrast of the picture at the static imgPath
 * and then save the result. initData decodes the file once, shows it through Glide, sets the three
 * values and their sliders to neutral, and only then attaches one AdjustSeekListener per slider.
 * Every redraw runs MediaConverter.adjustColor on the untouched original with all three current
 * values. The static accessors at the end let helper objects built with this activity (the seek
 * listeners and the save callback) set values, convert slider progress and read the current
 * result.
 */
package app.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.valtaza.imgedit.model.ColorTuneRange;

import media.MediaConverter;
import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureAdjustBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public class PictureAdjustActivity extends BaseAc<ActivityPictureAdjustBinding> {

    /**
     * Must be set by the caller before the activity starts; if it is empty, initData returns early
     * and both bitmaps stay null.
     */
    public static String imgPath = "";

    /**
     * Decoded original; it is passed unchanged into every adjustColor call, so adjustments never
     * stack on an earlier result.
     */
    private Bitmap myBitmap;
    /**
     * Latest adjusted bitmap. It equals myBitmap until the first redraw, and getRetBitmap hands it
     * to other classes.
     */
    private Bitmap mRetBitmap;

    /**
     * 亮度
     */
    private float myBrightness = 1;
    /**
     * 饱和度
     */
    private float mySaturation = 1;
    /**
     * 对比度
     */
    private float myContrast = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_adjust;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        // The save button and the three tool rows all go to onClickCallback, which tells them
        // apart by view id.
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.llBrightness.setOnClickListener(this);
        mDataBinding.llContrast.setOnClickListener(this);
        mDataBinding.llSaturation.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        // isSpace also catches a path made only of whitespace, which isEmpty lets through;
        // decodeFile can still return null for an unreadable file.
        myBitmap = com.blankj.utilcode.util.StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        Glide.with(this).load(imgPath).into(mDataBinding.ivImage);

        // initSb runs before adjustImg, so its setProgress calls happen while no listener is
        // attached and do not start a redraw.
        initSb();
        adjustImg();
    }


    /**
     * The index tells the listener which value it drives: 0 brightness, 1 saturation, 2 contrast.
     */
    private void adjustImg() {
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new AdjustSeekListener(this, 0));
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(new AdjustSeekListener(this, 1));
        mDataBinding.sbContrast.setOnSeekBarChangeListener(new AdjustSeekListener(this, 2));
    }


    private void initSb() {
        mRetBitmap = myBitmap;
        myBrightness = 1;
        mySaturation = 1;
        myContrast = 0;
        mDataBinding.sbBrightness.setProgress(calSeekBarProgress(mDataBinding.sbBrightness, 1, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgress(calSeekBarProgress(mDataBinding.sbSaturation, mySaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgress(calSeekBarProgress(mDataBinding.sbContrast, myContrast, ColorTuneRange.CONTRAST));
    }

    /**
     * Maps a real value to a slider position by its fraction of the range, truncated to int.
     * Example with min 0, range 2 and max 100: value 1 gives 0.5, so progress 50.
     */
    private int calSeekBarProgress(SeekBar seekBar, float realValue, ColorTuneRange colorTuneRange) {
        float percent = (realValue - colorTuneRange.getMin()) / colorTuneRange.getRange();
        return (int) (seekBar.getMax() * percent);
    }

    /**
     * Inverse of calSeekBarProgress. Example with min -1, range 2 and max 100: progress 25 gives
     * 0.25, so -1 + 0.5 = -0.5.
     */
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        float percent = progress * 1.0f / seekBar.getMax();
        return colorTuneRange.getMin() + colorTuneRange.getRange() * percent;
    }

    @Override
    public void onClickCallback(View view) {
        // Each tool row first resets all three through clearView, then highlights itself and shows
        // its own slider, so at most one slider is visible.
        switch (view.getId()) {
            case R.id.pictureAdjustIvSave:
                saveImg();
                break;
            case R.id.pictureAdjustLlBrightness:
                clearView();
                mDataBinding.ivBrightness.setImageResource(R.drawable.ic_brightness_selected);
                mDataBinding.tvBrightness.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
                break;
            case R.id.pictureAdjustLlContrast:
                clearView();
                mDataBinding.ivContrast.setImageResource(R.drawable.ic_contrast_selected);
                mDataBinding.tvContrast.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                break;
            case R.id.pictureAdjustLlSaturation:
                clearView();
                mDataBinding.ivSaturation.setImageResource(R.drawable.ic_saturation_selected);
                mDataBinding.tvSaturation.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Puts all three tools back to the normal icon and grey text and hides every slider.
     */
    private void clearView() {
        mDataBinding.ivBrightness.setImageResource(R.drawable.ic_brightness_normal);
        mDataBinding.ivContrast.setImageResource(R.drawable.ic_contrast_normal);
        mDataBinding.ivSaturation.setImageResource(R.drawable.ic_saturation_normal);
        mDataBinding.tvBrightness.setTextColor(Color.parseColor("#7785A6"));
        mDataBinding.tvContrast.setTextColor(Color.parseColor("#7785A6"));
        mDataBinding.tvSaturation.setTextColor(Color.parseColor("#7785A6"));
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
    }

    /**
     * Keeps the old result until the new one is on screen. It recycles the old one only if it is
     * not the original, because myBitmap is still needed as input. A null result leaves the view
     * and the old bitmap untouched.
     */
    private void updateImageViewBitmap() {
        Bitmap preRetBitmap = mRetBitmap;
        mRetBitmap = MediaConverter.adjustColor(myBitmap,
            myBrightness, mySaturation, myContrast);
        if (mRetBitmap != null) {
            mDataBinding.ivImage.setImageBitmap(mRetBitmap);
            if (preRetBitmap != null && !preRetBitmap.isRecycled() && preRetBitmap != myBitmap) {
                preRetBitmap.recycle();
            }
        }
    }

    private void saveImg() {
        // Only shows the dialog; the save work runs through RxUtil in SaveBitmapCallback.
        showDialog(getString(R.string.saving_hint));
        RxUtil.create(new SaveBitmapCallback(this));
    }

    /**
     * These setters only store the value; updateImageView must be called afterwards for the
     * picture to change.
     */
    public static void setMyBrightness(PictureAdjustActivity activity, float myBrightness) {
        activity.myBrightness = myBrightness;
    }

    public static void setMySaturation(PictureAdjustActivity activity, float mySaturation) {
        activity.mySaturation = mySaturation;
    }

    public static void setMyContrast(PictureAdjustActivity activity, float myContrast) {
        activity.myContrast = myContrast;
    }

    public static float calcRealValue(PictureAdjustActivity activity, SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        return activity.calSeekBarRealValue(seekBar, progress, colorTuneRange);
    }

    public static void updateImageView(PictureAdjustActivity activity) {
        activity.updateImageViewBitmap();
    }

    /**
     * Can be myBitmap itself if no redraw has happened yet.
     */
    public static Bitmap getRetBitmap(PictureAdjustActivity activity) {
        return activity.mRetBitmap;
    }
}
