/*
 * Screen that lays the first two selected images out in one of three split frames and saves the
 * chosen frame. initData loads those two paths alternately into six image views. Each frame button
 * resets all buttons with clearView, highlights itself, shows its frame and records its index in
 * kind. Save shows a dialog and starts SplitSaveTask, which reads kind through getKind to decide
 * which frame to render.
 */
package app.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPictureSplitBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PictureSplitActivity extends BaseAc<ActivityPictureSplitBinding> {

    /**
     * The caller fills this before launch. Only indices 0 and 1 are used, and with fewer than two
     * entries initData loads nothing.
     */
    public static List<String> listSplit = new ArrayList<>();
    /**
     * 0, 1 or 2, selecting ivSplitFrame1, 2 or 3 respectively. It starts at 0 until a frame button
     * is tapped.
     */
    private int kind = 0;

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSplit1: {
                // clearView runs first so that only the tapped button keeps its highlighted icon
                // and only its frame stays visible.
                clearView();
                mDataBinding.ivSplit1.setImageResource(R.drawable.icon_split_page1_2);
                mDataBinding.ivSplitFrame1.setVisibility(View.VISIBLE);
                kind = 0;
                break;
            }
            case R.id.ivSplit2: {
                clearView();
                mDataBinding.ivSplit2.setImageResource(R.drawable.icon_split_page2_2);
                mDataBinding.ivSplitFrame2.setVisibility(View.VISIBLE);
                kind = 1;
                break;
            }
            case R.id.ivSplit3: {
                clearView();
                mDataBinding.ivSplit3.setImageResource(R.drawable.icon_split_page3_2);
                mDataBinding.ivSplitFrame3.setVisibility(View.VISIBLE);
                kind = 2;
                break;
            }
            case R.id.pictureSplitTvSave:
                saveImg();
                break;
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.saving_hint));
        RxUtil.create(new SplitSaveTask(this));
    }

    public static int getKind(PictureSplitActivity activity) {
        return activity.kind;
    }

    /**
     * Restores each button's unselected icon and hides all three frames; the caller then shows the
     * one it wants.
     */
    private void clearView() {
        mDataBinding.ivSplit1.setImageResource(R.drawable.icon_split_page1_1);
        mDataBinding.ivSplit2.setImageResource(R.drawable.icon_split_page2_1);
        mDataBinding.ivSplit3.setImageResource(R.drawable.icon_split_page3_1);

        mDataBinding.ivSplitFrame1.setVisibility(View.GONE);
        mDataBinding.ivSplitFrame2.setVisibility(View.GONE);
        mDataBinding.ivSplitFrame3.setVisibility(View.GONE);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture_split;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topBar);
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.ivSplit1.setOnClickListener(this);
        mDataBinding.ivSplit2.setOnClickListener(this);
        mDataBinding.ivSplit3.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);

    }

    @Override
    public void initData() {
        if (listSplit.size() < 2)
            return;

        // The odd views ivImg1, 3 and 5 get the first path and the even views ivImg2, 4 and 6 get
        // the second.
        Glide.with(this).load(listSplit.get(0)).into(mDataBinding.ivImg1);
        Glide.with(this).load(listSplit.get(1)).into(mDataBinding.ivImg2);
        Glide.with(this).load(listSplit.get(0)).into(mDataBinding.ivImg3);
        Glide.with(this).load(listSplit.get(1)).into(mDataBinding.ivImg4);
        Glide.with(this).load(listSplit.get(0)).into(mDataBinding.ivImg5);
        Glide.with(this).load(listSplit.get(1)).into(mDataBinding.ivImg6);

    }
}
