/*
 * Shows the album groups of the folder held in the static fileName and lets the user act on a
 * selection of them. In edit mode, tapping a group selects or clears it together with all its
 * items, and the flat listShow collects the selected items. Collect, delete, encrypt and add each
 * show a progress dialog and hand the work to an RxUtil callback; those callbacks reach back
 * through the static accessors. The static isPublic flag decides whether tvMove encrypts the
 * selection into a privacy folder picked in a bottom wheel dialog, or takes the delete path. A
 * broadcast receiver listens for "ACTION_2_DATA" while the screen is open, and closing the screen
 * sends "ACTION_TAB_DATA".
 */
package app.ast.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityMyAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import receiver.DataReceiver;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.RxUtil;
import media.MediaConverter;

public class MyAlbumActivity extends BaseAc<ActivityMyAlbumBinding> {

    /**
     * Folder path set by the screen that opens this one. The title shows only its file name, and
     * while it is empty initData loads nothing.
     */
    public static String fileName = "";

    private HomeAdapter albumAdapter;
    private boolean isEdit = false;
    /**
     * Static, so a caller sets it before starting the activity. PasswordActivity sets it to false;
     * false switches tvMove to the move-out label and behaviour.
     */
    public static boolean isPublic;

    /**
     * Flat list of every item in the selected groups. It is emptied on entering and leaving edit
     * mode, and every bulk action reads from it.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();

    private Dialog myEncryptDialog;
    private WheelView wheelView;
    /**
     * Set once when the dialog is built. It is true only if the privacy directory held at least
     * one entry at that moment.
     */
    private boolean isHavePrivacy = false;

    @Override
    public int onCreate() {
        return R.layout.activity_my_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 8));
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCollection.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new HomeAdapter();
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.activityCallbacks = new ActivityCallbacks(this, 4);
        encryptDialog();
    }

    @Override
    public void initData() {
        // Without a folder path the title, the list and the broadcast receiver are all left unset.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        mDataBinding.tvTitle.setText(FileUtils.getFileName(fileName));
        // A public album offers encryption into a privacy folder; a private one offers to move
        // items out.
        mDataBinding.tvMove.setText(isPublic ? getString(R.string.encrypt) : getString(R.string.move_out));

        getData();
        // The receiver is registered only after the first load has been started, and only when a
        // folder path exists.
        registerBroadcastReceiver();
    }

    /**
     * Builds the encrypt dialog once during initView. The same instance is shown and dismissed
     * each time tvMove is used on a public album.
     */
    private void encryptDialog() {
        myEncryptDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_encrypt_album, null);
        myEncryptDialog.setContentView(view);

        Window window = myEncryptDialog.getWindow();
        // Anchored to the bottom edge, with its width forced to the full screen width in pixels,
        // so it appears as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        window.setAttributes(params);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        wheelView = view.findViewById(R.id.wheelView);
        wheelView.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView.setTextColorCenter(Color.parseColor("#000000"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);

        // Each entry of the privacy directory becomes one wheel row, shown by its file name.
        // Because this runs only once, folders created later do not appear until the activity is
        // built again.
        List<File> files = FileUtils.listFilesInDir(com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myPrivacy");
        if (files.size() > 0) {
            List<String> list = new ArrayList<>();
            for (File file : files) {
                list.add(FileUtils.getFileName(file.getPath()));
            }
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(list);
            wheelView.setAdapter(adapter);
            isHavePrivacy = true;
        } else {
            isHavePrivacy = false;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode, row taps do nothing.
        if (!isEdit) return;
        if (albumAdapter.getItem(position).selected) {
            albumAdapter.getItem(position).selected = false;
            for (MyAlbumItemBean itemBean : albumAdapter.getItem(position).items) {
                itemBean.selected = false;
            }
            // Deselecting a group clears the flag on the group and on each of its items, and drops
            // those items from the selection.
            listShow.removeAll(albumAdapter.getItem(position).items);
        } else {
            albumAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean itemBean : albumAdapter.getItem(position).items) {
                itemBean.selected = true;
            }
            // Removing before adding keeps each item in the list once. For example, a group of 3
            // items whose items are already present still leaves 3 entries, not 6.
            listShow.removeAll(albumAdapter.getItem(position).items);
            listShow.addAll(albumAdapter.getItem(position).items);
        }
        // Only the tapped row is redrawn, so its checkmarks match the flags just changed.
        albumAdapter.notifyItemChanged(position);
    }

    private void getData() {
        // Loading is delegated to AlbumLoadCallback through RxUtil. The callbacks also call this
        // again through invokeGetData.
        RxUtil.create(new AlbumLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 1001 is the request code used for AddAlbumActivity in the
        // ivAdd branch. An empty or absent "LIST_ADD" list adds nothing.
        if (resultCode == -1 && requestCode == 1001) {
            List<String> list = (List<String>) data.getSerializableExtra("LIST_ADD");
            if (list == null || list.size() == 0) return;
            addAlbum(list);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAdd:
                startActivityForResult(new Intent(this, AddAlbumActivity.class), 1001);
                break;
            case R.id.ivEdit:
                // Edit mode is not entered when there are no groups to select.
                if (albumAdapter.getItemCount() == 0) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    albumAdapter.editMode = true;
                    albumAdapter.notifyDataSetChanged();
                    mDataBinding.editPanel.setVisibility(View.VISIBLE);
                    mDataBinding.ivAdd.setVisibility(View.GONE);
                    // Each edit session starts with an empty selection.
                    listShow.clear();
                }
                break;
            case R.id.tvCollection:
                collAlbum();
                break;
            case R.id.tvMove:
                // On a public album the dialog opens only if a privacy folder exists, otherwise a
                // toast asks the user to create one. On a private album this button runs the same
                // path as delete.
                if (isPublic) {
                    if (isHavePrivacy) {
                        myEncryptDialog.show();
                    } else {
                        ToastUtils.showShort(R.string.create_privacy_dir);
                    }
                } else {
                    deleteAlbum();
                }
                break;
            case R.id.myAlbumTvDelete:
                deleteAlbum();
                break;
            case R.id.myAlbumTvShare:
                shareAlbum();
                break;
            case R.id.tvCancel:
                myEncryptDialog.dismiss();
                break;
            case R.id.tvConfirm:
                myEncryptDialog.dismiss();
                // The wheel has an ArrayWheelAdapter here, because the dialog is shown only when
                // isHavePrivacy was true and that adapter was set. The highlighted row's name is
                // the target folder.
                WheelAdapter adapter = wheelView.getAdapter();
                int item = wheelView.getCurrentItem();
                String str = (String) ((ArrayWheelAdapter) adapter).getItem(item);
                encryptAlbum(str);
                break;
            default:
                break;
        }
    }

    private void collAlbum() {
        // With nothing selected this returns before any progress dialog is shown. deleteAlbum,
        // encryptAlbum and shareAlbum guard the same way.
        if (listShow.size() == 0) return;
        ArrayList<MyAlbumItemBean> list = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.collect_ing));
        RxUtil.create(new CollectAlbumItemsCallback(this, list));
    }

    private void encryptAlbum(String name) {
        if (listShow.size() == 0) return;
        ArrayList<MyAlbumItemBean> list = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.encrypting));
        RxUtil.create(new ImportPrivacyItemsCallback(this, list, name));
    }

    private void addAlbum(List<String> list) {
        showDialog(getString(R.string.adding_hint));
        // Takes the paths returned by AddAlbumActivity, which onActivityResult has already checked
        // are not empty.
        RxUtil.create(new RestoreAlbumItemsCallback(this, list));
    }

    private void deleteAlbum() {
        if (listShow.size() == 0) return;
        ArrayList<MyAlbumItemBean> list = MediaConverter.toArrayList(listShow);
        showDialog(getString(R.string.del_hint));
        RxUtil.create(new RecycleAlbumItemsCallback(this, list));
    }

    private void shareAlbum() {
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> list = MediaConverter.toArrayList(listShow);
        ArrayList<Uri> al = new ArrayList<>();
        for (MyAlbumItemBean albumItemBean : list) {
            // Each item's label is parsed as a Uri and sent as one stream of a multi-item share.
            al.add(Uri.parse(albumItemBean.label));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, al);
        // The wildcard type lets the chooser offer apps for mixed images and videos.
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void cancelEdit() {
        // Clears both the flat selection and the flags on every group and item, so the next edit
        // session starts with nothing selected.
        listShow.clear();

        for (MyAlbumBean albumBean : albumAdapter.getValidData()) {
            albumBean.selected = false;
            for (MyAlbumItemBean itemBean : albumBean.items) {
                itemBean.selected = false;
            }
        }

        isEdit = false;
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.editPanel.setVisibility(View.GONE);
        mDataBinding.ivAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the activity is torn down. The "ACTION_TAB_DATA"
        // broadcast then lets any receiver registered for that action reload after changes made
        // here.
        BroadcastReceiverUtil.unregisterReceiver(mBr);
        super.onDestroy();
        Intent intent = new Intent("ACTION_TAB_DATA");
        mContext.sendBroadcast(intent);
    }

    public void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_2_DATA");
        BroadcastReceiverUtil.registerReceiver(mBr, filter);
    }

    // Accessors used by the activity's callback classes.
    public static HomeAdapter getAlbumAdapter(MyAlbumActivity activity) {
        return activity.albumAdapter;
    }

    public static List<MyAlbumItemBean> getListShow(MyAlbumActivity activity) {
        return activity.listShow;
    }

    /**
     * Lets a callback leave edit mode once a bulk action has finished.
     */
    public static void invokeCancelEdit(MyAlbumActivity activity) {
        activity.cancelEdit();
    }

    public static void invokeGetData(MyAlbumActivity activity) {
        activity.getData();
    }

    /**
     * Created as a field initializer, so it exists before registerBroadcastReceiver or onDestroy
     * can use it.
     */
    private final BroadcastReceiver mBr = new DataReceiver(this, 9);
}
