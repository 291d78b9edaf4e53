/*
 * A single provider class covers nine item kinds, chosen once by the constructor argument.
 * getLayoutId picks the row layout for that kind, and convert binds an item using the same switch.
 * The view ids each branch looks up must therefore exist in the layout chosen for the same number.
 * Items are cast to the bean type for that branch, so an adapter must give each instance only its
 * matching bean type. Cases 0 to 7 map to fixed layouts, and any other number falls through to the
 * tool layout.
 */
package app.provider;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.bean.MyColorBean;
import flc.ast.bean.MyCropBean;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MyToolBean;

import java.io.File;
import java.util.ArrayList;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public final class TypedItemProvider extends BaseItemProvider {
    // Chooses which item layout and binding this provider uses
    public final int viewType;

    public TypedItemProvider(int type) {
        viewType = type;
    }

    @Override
    public final int getItemViewType() {
        // Every branch returns 1, so all instances report the same view type whatever the
        // constructor argument.
        switch (viewType) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;
            case 7:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        // Numbers 0 to 7 each select a distinct layout. Any other value, negative ones included,
        // gets item_tool and is bound as a MyToolBean.
        switch (viewType) {
            case 0:
                return R.layout.item_album_item;
            case 1:
                return R.layout.item_album_sel;
            case 2:
                return R.layout.item_color;
            case 3:
                return R.layout.item_crop;
            case 4:
                return R.layout.item_filter;
            case 5:
                return R.layout.item_home_item;
            case 6:
                return R.layout.item_my_album;
            case 7:
                return R.layout.item_my_album2;
            default:
                return R.layout.item_tool;
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Each case returns right after binding, so no case falls through into the next one.
        switch (viewType) {
            case 0: {
                MyAlbumItemBean myAlbumItemBean = (MyAlbumItemBean) item;
                Glide.with(getContext()).load(myAlbumItemBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivSelectItem));
                // Any path that is not recognised as an image is treated as timed media. Its
                // duration is read from the file and formatted as minutes and seconds.
                if (ImageUtils.isImage(myAlbumItemBean.getPath())) {
                    baseViewHolder.getView(R.id.tvDuration).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tvDuration).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tvDuration, TimeUtil.getMmss(MediaUtil.getDuration(myAlbumItemBean.getPath())));
                }
                // Both states set an icon, so a recycled holder never keeps the previous item's
                // check.
                if (myAlbumItemBean.selected) {
                    baseViewHolder.setImageResource(R.id.ivSelectHomeItem, R.drawable.ic_check_on);
                    return;
                } else {
                    baseViewHolder.setImageResource(R.id.ivSelectHomeItem, R.drawable.ic_check_off);
                    return;
                }
            }
            case 1: {
                // For this kind the item is the image path string itself, not a bean.
                Glide.with(getContext()).load((String) item).into((ImageView) baseViewHolder.getView(R.id.ivSelectPic));
                return;
            }
            case 2: {
                MyColorBean myColorBean = (MyColorBean) item;
                // Color.parseColor throws IllegalArgumentException on an unparseable string, so
                // every colour bean needs a valid colour text.
                baseViewHolder.setBackgroundColor(R.id.tvColor, Color.parseColor(myColorBean.getColor()));
                // Only the row at adapter position 0 shows the custom icon, so the first colour in
                // the list acts as the custom entry.
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.getView(R.id.ivCustom).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.ivCustom).setVisibility(View.GONE);
                }
                if (myColorBean.selected) {
                    baseViewHolder.getView(R.id.iv_color_select).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.iv_color_select).setVisibility(View.GONE);
                    return;
                }
            }
            case 3: {
                MyCropBean myCropBean = (MyCropBean) item;
                baseViewHolder.setText(R.id.tvCrop, myCropBean.getName());
                // A selected crop swaps to its selected icon and a highlight text colour;
                // otherwise the normal icon and a muted colour are restored.
                if (myCropBean.selected) {
                    baseViewHolder.setImageResource(R.id.ivCrop, myCropBean.selectedIcon);
                    baseViewHolder.setTextColor(R.id.tvCrop, Color.parseColor("#438EF5"));
                    return;
                } else {
                    baseViewHolder.setImageResource(R.id.ivCrop, myCropBean.normalIcon);
                    baseViewHolder.setTextColor(R.id.tvCrop, Color.parseColor("#7785A6"));
                    return;
                }
            }
            case 4: {
                MyFilterBean myFilterBean = (MyFilterBean) item;
                // The filter's color is parsed as a colour, so it must be a valid colour string.
                baseViewHolder.setBackgroundColor(R.id.tvFilter, Color.parseColor(myFilterBean.color));
                baseViewHolder.setText(R.id.tvFilterName, myFilterBean.getName());
                // The selection marker and the name colour change together, using the same
                // highlight and muted colours as the crop rows.
                if (myFilterBean.selected) {
                    baseViewHolder.getView(R.id.ivFilterSelect).setVisibility(View.VISIBLE);
                    baseViewHolder.setTextColor(R.id.tvFilterName, Color.parseColor("#438EF5"));
                    return;
                } else {
                    baseViewHolder.getView(R.id.ivFilterSelect).setVisibility(View.GONE);
                    baseViewHolder.setTextColor(R.id.tvFilterName, Color.parseColor("#7785A6"));
                    return;
                }
            }
            case 5: {
                MyAlbumItemBean videoItemBean = (MyAlbumItemBean) item;
                Glide.with(getContext()).load(videoItemBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivSelectVideo));
                // This is the same image-or-duration rule as case 0, but it uses this layout's own
                // view ids.
                if (ImageUtils.isImage(videoItemBean.getPath())) {
                    baseViewHolder.getView(R.id.tvVideoDuration).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tvVideoDuration).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tvVideoDuration, TimeUtil.getMmss(MediaUtil.getDuration(videoItemBean.getPath())));
                }
                // Here selection toggles a marker's visibility instead of swapping a check icon.
                if (videoItemBean.selected) {
                    baseViewHolder.getView(R.id.ivSelectVideoSelect).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.ivSelectVideoSelect).setVisibility(View.GONE);
                    return;
                }
            }
            case 6: {
                MyAlbumBean2 myAlbumBean2 = (MyAlbumBean2) item;
                // The folder name shown is the last part of the bean's path.
                baseViewHolder.setText(R.id.tvFolderName, FileUtils.getFileName(myAlbumBean2.getPath()));
                ArrayList files = FileUtils.listFilesInDir(myAlbumBean2.getPath());
                // The preview view is hidden first, so a recycled holder does not keep an earlier
                // folder's preview unless this folder sets one again.
                baseViewHolder.getView(R.id.ivAlbumFolderAnim).setVisibility(View.GONE);
                if (myAlbumBean2.isPublic) {
                    // When a public folder has files, the first file is previewed; an empty
                    // public folder falls back to a static icon.
                    if (files.size() > 0) {
                        baseViewHolder.getView(R.id.ivAlbumFolderAnim).setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(((File) files.get(0)).getPath()).into((ImageView) baseViewHolder.getView(R.id.ivAlbumFolderAnim));
                    } else {
                        baseViewHolder.setImageResource(R.id.ivAlbumFolder, R.drawable.ic_album_folder_empty);
                    }
                } else {
                    // Non-public folders always get the private icon and no preview, but their
                    // files are still counted below.
                    baseViewHolder.setImageResource(R.id.ivAlbumFolder, R.drawable.ic_album_folder_private);
                }
                // The count text is a dash, the file count, then the localized unit. A folder with
                // 4 files shows "-4" followed by the unit string.
                baseViewHolder.setText(R.id.tvAlbumFolderCount, "-" + files.size() + getContext().getString(R.string.album_count_unit));
                return;
            }
            case 7: {
                MyAlbumBean2 albumBean = (MyAlbumBean2) item;
                baseViewHolder.setText(R.id.tvAlbumSelectFolderName, FileUtils.getFileName(albumBean.getPath()));
                // The folder is listed again on every bind just to count its files.
                baseViewHolder.setText(R.id.tvAlbumSelectFolderCount, "-" + FileUtils.listFilesInDir(albumBean.getPath()).size() + getContext().getString(R.string.album_count_unit));
                return;
            }
            default: {
                // The default case serves every type number outside 0 to 7.
                MyToolBean myToolBean = (MyToolBean) item;
                baseViewHolder.setImageResource(R.id.ivMainTool, myToolBean.iconRes);
                baseViewHolder.setText(R.id.tvMainTool, myToolBean.getName());
                return;
            }
        }
    }
}
