/*
 * Lets the user draw over the picture at the static imgPath with a pen of chosen color and width,
 * then save. initData shows the image with Glide, fills a 16-color strip with black marked as
 * selected, and binds a default PenBrush in black to the drawing view. Then it sets up the width
 * slider with AdjustSeekListener mode 3. A color tap moves the selection and recolors the pen.
 * Saving runs PictureDrawCallback through RxUtil, and the static accessors share paintWidth and
 * the brush with those helper objects.
 */
package app.ast.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPictureDrawBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import flc.ast.R;

public class PictureDrawActivity extends BaseAc<ActivityPictureDrawBinding> {

    /**
     * Set by the caller before launch; if it is empty, initData returns before the brush exists,
     * so penBrush stays null.
     */
    public static String imgPath = "";

    private ColorAdapter colorAdapter;
    /**
     * Starts at 1 because the black entry, index 1 in the list, is the one built as selected.
     */
    private int oldColorPos = 1;

    private PenBrush penBrush;
    /**
     * Slider value, not the pen size; at the start the pen size is 12 × 2 + 5 = 29.
     */
    private int paintWidth = 12;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_draw;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        // Glide only displays the image; no bitmap is decoded here.
        Glide.with(this).load(imgPath).into(mDataBinding.ivImage);

        // Colors are hex strings parsed with Color.parseColor on tap. The order fixes the indexes,
        // so index 1 must stay the selected black to match oldColorPos and the starting pen color.
        List<MyColorBean> list = new ArrayList<>();
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#000000", true));
        list.add(new MyColorBean("#E12D2D", false));
        list.add(new MyColorBean("#FFA8A8", false));
        list.add(new MyColorBean("#FFB652", false));
        list.add(new MyColorBean("#FFF62C", false));
        list.add(new MyColorBean("#79BA56", false));
        list.add(new MyColorBean("#35B9B0", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        list.add(new MyColorBean("#CA58C9", false));
        list.add(new MyColorBean("#8A72E1", false));
        list.add(new MyColorBean("#46D5AF", false));
        list.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(list);

        penBrush = PenBrush.defaultBrush();
        //绑定画笔
        mDataBinding.drawingView.setBrush(penBrush);
        // The pen starts at the width the slider's starting position (paintWidth 12) stands for.
        penBrush.setSize(paintWidth * 2 + 5);
        penBrush.setColor(Color.parseColor("#000000"));

        // The max is set before the progress, and the listener is attached last, so setting the
        // start value does not reach the listener.
        mDataBinding.sbPaintSize.setMax(50);
        mDataBinding.sbPaintSize.setProgress(paintWidth);
        mDataBinding.sbPaintSize.setOnSeekBarChangeListener(new AdjustSeekListener(this, 3));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the previous highlight, then marks the tapped color, so exactly one item stays
        // selected.
        colorAdapter.getItem(oldColorPos).selected = false;
        colorAdapter.notifyItemChanged(oldColorPos);

        oldColorPos = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);

        // Uses the tapped item's hex string to set the color of the shared brush.
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.pictureDrawIvSave) {
            saveImg();
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.saving_hint));
        RxUtil.create(new PictureDrawCallback(this));
    }


    /**
     * Gives the slider listener and the save callback read and write access to the slider value
     * and the brush.
     */
    public static int getPaintWidth(PictureDrawActivity activity) {
        return activity.paintWidth;
    }

    public static void setPaintWidth(PictureDrawActivity activity, int paintWidth) {
        activity.paintWidth = paintWidth;
    }

    public static PenBrush getPenBrush(PictureDrawActivity activity) {
        return activity.penBrush;
    }
}
