/*
 * Screen that overlays user text on the image at the static imgPath and saves the result. initData
 * loads the image, fills a horizontal palette of 16 colours with white preselected, and attaches
 * InputTextWatcher(this, 1) to the text input. Tapping a colour moves the selection, tracked by
 * oldColorPos, and recolours textView. Save rejects empty text, hides the text helper box, and
 * posts DelayedTask(this, 25) after 500 ms. triggerSave gives other classes a way to start the
 * save.
 */
package app.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPictureTextBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PictureTextActivity extends BaseAc<ActivityPictureTextBinding> {

    private ColorAdapter colorAdapter;

    /**
     * Index of the currently selected colour in colorAdapter. It starts at 0 to match the
     * preselected white entry.
     */
    private int oldColorPos = 0;

    /**
     * The caller must set this before launch. While it is empty, initData returns before building
     * the palette or attaching the text watcher.
     */
    public static String imgPath = "";

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSaveText:
                // With no text entered, the screen shows a toast and nothing is saved.
                if (TextUtils.isEmpty(mDataBinding.tvText.getText().toString())) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.text_text);
                } else {
                    // 先隐藏文字编辑框，再延迟处理
                    mDataBinding.textView.setShowHelpBox(false);
                    // Delaying 500 ms gives the view a chance to redraw without the helper box
                    // before the delayed task runs.
                    new Handler().postDelayed(new DelayedTask(this, 25), 500);
                }
                break;
        }
    }

    /**
     * Static entry point to the private saveImg for other classes in the package.
     */
    public static void triggerSave(PictureTextActivity activity) {
        activity.saveImg();
    }

    private void saveImg() {
        showDialog(getString(R.string.saving_hint));
        RxUtil.create(new PictureTextSaveCallback(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture_text;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.topBar);
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.tvSaveText.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath))
            return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivShareText);

        List<MyColorBean> list = new ArrayList<>();

        // The palette holds 16 entries, and only the first starts as selected.
        list.add(new MyColorBean("#FFFFFF", true));//默认
        list.add(new MyColorBean("#000000", false));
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

        mDataBinding.tvText.addTextChangedListener(new InputTextWatcher(this, 1));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old colour is cleared before the new one is set. For example, with oldColorPos 0 and
        // a tap at 3, item 0 becomes false and item 3 true; tapping the already selected item
        // clears it and then sets it again, so it stays selected.
        colorAdapter.getItem(oldColorPos).selected = false;//default 0
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;//记录当前点击过的颜色 position代表当前选择的单元
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);

        // Each palette entry is a hex string such as "#E12D2D", which Color.parseColor turns into
        // the colour value.
        mDataBinding.textView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }
}
