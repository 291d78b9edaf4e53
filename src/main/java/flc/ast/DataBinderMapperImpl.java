/*
 * Turns an inflated layout into its generated binding object for the app's 31 screen and fragment
 * layouts. getDataBinder looks the layout id up in LAYOUT_INDEXES and checks the root view's tag
 * against the expected layout name. It then collects the tagged views with
 * ViewDataBinding.mapBindings and passes them, cast to their view types, to that layout's binding
 * constructor. Each binding it builds then has all dirty flags set, its root tag stored and a full
 * invalidation queued. Unknown layouts, and the array-of-views, BR-name and tag-lookup queries,
 * get null or 0.
 */
package flc.ast;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import flc.ast.databinding.ActivityAddAlbumBindingImpl;
import flc.ast.databinding.ActivityCreateAlbumBindingImpl;
import flc.ast.databinding.ActivityEncryptAlbumBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityHomeCollBindingImpl;
import flc.ast.databinding.ActivityHomePictureBindingImpl;
import flc.ast.databinding.ActivityHomeVideoBindingImpl;
import flc.ast.databinding.ActivityLookPictureBindingImpl;
import flc.ast.databinding.ActivityLookVideoBindingImpl;
import flc.ast.databinding.ActivityMyAlbumBindingImpl;
import flc.ast.databinding.ActivityPasswordBindingImpl;
import flc.ast.databinding.ActivityPictureAdjustBindingImpl;
import flc.ast.databinding.ActivityPictureCropBindingImpl;
import flc.ast.databinding.ActivityPictureDrawBindingImpl;
import flc.ast.databinding.ActivityPictureFilterBindingImpl;
import flc.ast.databinding.ActivityPicturePreBindingImpl;
import flc.ast.databinding.ActivityPictureSplitBindingImpl;
import flc.ast.databinding.ActivityPictureTextBindingImpl;
import flc.ast.databinding.ActivityRecycleBinBindingImpl;
import flc.ast.databinding.ActivitySearchAlbumBindingImpl;
import flc.ast.databinding.ActivitySearchToolBindingImpl;
import flc.ast.databinding.ActivitySelAlbumBindingImpl;
import flc.ast.databinding.ActivityVideoCropBindingImpl;
import flc.ast.databinding.ActivityVideoCutBindingImpl;
import flc.ast.databinding.ActivityVideoSpeedBindingImpl;
import flc.ast.databinding.ActivityVideoSplitBindingImpl;
import flc.ast.databinding.ActivityVideoTextBindingImpl;
import flc.ast.databinding.ActivityVideoUpendBindingImpl;
import flc.ast.databinding.FragmentAlbumBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;
import flc.ast.databinding.FragmentToolBindingImpl;
import flc.ast.utils.MyCutView;
import flc.ast.utils.MyFullScreen;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The app's binding mapper: builds each screen's binding from its inflated layout, after checking
 * the layout's root tag, the way the guide library's mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each R.layout id this mapper owns to the case number used in getDataBinder's switch.
     * SparseIntArray.get returns 0 for a missing key, so 0 can never be a value here. The values
     * run 1 to 31, with no gaps and no repeats.
     */
    private static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray();

    static {
        // Each value must match the case that builds that layout's binding, but the numbers need
        // not follow the layout names. activity_video_speed is 30 and fragment_home is 31, after
        // the two fragments at 28 and 29. If activity_video_speed were set to 29, the switch would
        // reach case 29. checkTag would then reject the tag "layout/activity_video_speed_0",
        // because that case expects fragment_tool.
        LAYOUT_INDEXES.put(R.layout.activity_home, 1);
        LAYOUT_INDEXES.put(R.layout.activity_add_album, 2);
        LAYOUT_INDEXES.put(R.layout.activity_create_album, 3);
        LAYOUT_INDEXES.put(R.layout.activity_encrypt_album, 4);
        LAYOUT_INDEXES.put(R.layout.activity_home_coll, 5);
        LAYOUT_INDEXES.put(R.layout.activity_home_picture, 6);
        LAYOUT_INDEXES.put(R.layout.activity_home_video, 7);
        LAYOUT_INDEXES.put(R.layout.activity_look_picture, 8);
        LAYOUT_INDEXES.put(R.layout.activity_look_video, 9);
        LAYOUT_INDEXES.put(R.layout.activity_my_album, 10);
        LAYOUT_INDEXES.put(R.layout.activity_password, 11);
        LAYOUT_INDEXES.put(R.layout.activity_picture_adjust, 12);
        LAYOUT_INDEXES.put(R.layout.activity_picture_crop, 13);
        LAYOUT_INDEXES.put(R.layout.activity_picture_draw, 14);
        LAYOUT_INDEXES.put(R.layout.activity_picture_filter, 15);
        LAYOUT_INDEXES.put(R.layout.activity_picture_pre, 16);
        LAYOUT_INDEXES.put(R.layout.activity_picture_split, 17);
        LAYOUT_INDEXES.put(R.layout.activity_picture_text, 18);
        LAYOUT_INDEXES.put(R.layout.activity_recycle_bin, 19);
        LAYOUT_INDEXES.put(R.layout.activity_search_album, 20);
        LAYOUT_INDEXES.put(R.layout.activity_search_tool, 21);
        LAYOUT_INDEXES.put(R.layout.activity_sel_album, 22);
        LAYOUT_INDEXES.put(R.layout.activity_video_crop, 23);
        LAYOUT_INDEXES.put(R.layout.activity_video_cut, 24);
        LAYOUT_INDEXES.put(R.layout.activity_video_split, 25);
        LAYOUT_INDEXES.put(R.layout.activity_video_text, 26);
        LAYOUT_INDEXES.put(R.layout.activity_video_upend, 27);
        LAYOUT_INDEXES.put(R.layout.fragment_album, 28);
        LAYOUT_INDEXES.put(R.layout.fragment_tool, 29);
        LAYOUT_INDEXES.put(R.layout.activity_video_speed, 30);
        LAYOUT_INDEXES.put(R.layout.fragment_home, 31);
    }

    /**
     * Returns the mappers for the two libraries whose layouts are bound alongside this app's: the
     * base adapters mapper and the album guide library's mapper. The initial capacity of 2 matches
     * the two adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.valtaza.xlalbumguide.lib.DataBinderMapperImpl());
        return list;
    }

    /**
     * No BR field names are known to this mapper, so every id maps to null.
     */
    @Override
    public String convertBrIdToString(int i) {
        return null;
    }

    /**
     * Builds the binding for one layout, or returns null when layoutId is not in LAYOUT_INDEXES.
     * It throws when the root view has no tag, or when the tag names a different layout than the
     * index expects. This keeps a view inflated from one layout from being cast into another
     * layout's binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = LAYOUT_INDEXES.get(layoutId);
        // A layout id this mapper does not own reads back as 0 and returns here, before the tag is
        // read. Views from other modules therefore never reach the missing-tag exception below.
        if (index <= 0) {
            return null;
        }
        // The root of each owned layout carries a layout tag. A root without one cannot be
        // checked, so it is treated as an error rather than a miss.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // b is filled by mapBindings in every case and read again after the switch, where b[0] is
        // the root view.
        Object[] b;
        ViewDataBinding binding;
        // Each case follows the same steps: check the tag, map the views into an array, build the
        // binding from that array and mark it fully dirty. The array's size is the number passed
        // to mapBindings. Constructor arguments follow the binding class's parameter order, not
        // array order, so the indexes look shuffled. A cast that does not match the view stored at
        // that index throws ClassCastException.
        switch (index) {
            case 1:
                // For activity_home the tag must be exactly "layout/activity_home_0". Size 6 gives
                // b[0] to b[5], and the constructor takes b[1] to b[5], with b[4] passed before
                // b[3].
                checkTag(tag, "activity_home");
                b = ViewDataBinding.mapBindings(component, view, 6, null, ActivityHomeBindingImpl.sViewsWithIds);
                ActivityHomeBindingImpl home = new ActivityHomeBindingImpl(component, view, (FrameLayout) b[1],
                        (LinearLayout) b[2], (TextView) b[4], (TextView) b[3], (TextView) b[5]);
                // All 64 bits of -1L are set, so every binding expression counts as changed on the
                // first execution. The same assignment ends every case.
                home.mDirtyFlags = -1L;
                binding = home;
                break;
            case 2:
                checkTag(tag, "activity_add_album");
                // Size 9 gives indexes 0 to 8, and the eight views b[1] to b[8] are each used
                // once. activity_sel_album, in case 22, passes the same types in the same order.
                b = ViewDataBinding.mapBindings(component, view, 9, null, ActivityAddAlbumBindingImpl.sViewsWithIds);
                ActivityAddAlbumBindingImpl addAlbum = new ActivityAddAlbumBindingImpl(component, view,
                        (StkEvent1Container) b[2], (ImageView) b[1], (LinearLayout) b[5], (StkRecycleView) b[3],
                        (StkRecycleView) b[8], (TextView) b[4], (TextView) b[6], (TextView) b[7]);
                addAlbum.mDirtyFlags = -1L;
                binding = addAlbum;
                break;
            case 3:
                checkTag(tag, "activity_create_album");
                // Size 6 again, but this binding takes both container kinds: StkEvent1Container
                // from b[2] and StkEvent5Container from b[5].
                b = ViewDataBinding.mapBindings(component, view, 6, null, ActivityCreateAlbumBindingImpl.sViewsWithIds);
                ActivityCreateAlbumBindingImpl createAlbum = new ActivityCreateAlbumBindingImpl(component, view,
                        (StkEvent1Container) b[2], (StkEvent5Container) b[5], (EditText) b[3], (ImageView) b[1],
                        (TextView) b[4]);
                createAlbum.mDirtyFlags = -1L;
                binding = createAlbum;
                break;
            case 4:
                checkTag(tag, "activity_encrypt_album");
                // The size is always one more than the highest index used, since b[0] is the root.
                // Here 14 covers b[1] to b[13], and all thirteen are passed.
                b = ViewDataBinding.mapBindings(component, view, 14, null, ActivityEncryptAlbumBindingImpl.sViewsWithIds);
                ActivityEncryptAlbumBindingImpl encryptAlbum = new ActivityEncryptAlbumBindingImpl(component, view,
                        (StkEvent1Container) b[3], (EditText) b[5], (ImageView) b[2], (ImageView) b[1],
                        (ImageView) b[4], (LinearLayout) b[8], (LinearLayout) b[10], (StkRecycleView) b[6],
                        (TextView) b[7], (TextView) b[9], (TextView) b[13], (TextView) b[12], (TextView) b[11]);
                encryptAlbum.mDirtyFlags = -1L;
                binding = encryptAlbum;
                break;
            case 5:
                checkTag(tag, "activity_home_coll");
                // Cases 5, 6 and 7 take the same ten views with the same types and order. They
                // differ only in the tag, the binding class and that class's sViewsWithIds table.
                b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityHomeCollBindingImpl.sViewsWithIds);
                ActivityHomeCollBindingImpl homeColl = new ActivityHomeCollBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (ImageView) b[2], (LinearLayout) b[6],
                        (StkRecycleView) b[4], (TextView) b[8], (TextView) b[10], (TextView) b[9], (TextView) b[5],
                        (TextView) b[7]);
                homeColl.mDirtyFlags = -1L;
                binding = homeColl;
                break;
            case 6:
                checkTag(tag, "activity_home_picture");
                b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityHomePictureBindingImpl.sViewsWithIds);
                ActivityHomePictureBindingImpl homePicture = new ActivityHomePictureBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (ImageView) b[2], (LinearLayout) b[6],
                        (StkRecycleView) b[4], (TextView) b[8], (TextView) b[10], (TextView) b[9], (TextView) b[5],
                        (TextView) b[7]);
                homePicture.mDirtyFlags = -1L;
                binding = homePicture;
                break;
            case 7:
                checkTag(tag, "activity_home_video");
                b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityHomeVideoBindingImpl.sViewsWithIds);
                ActivityHomeVideoBindingImpl homeVideo = new ActivityHomeVideoBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (ImageView) b[2], (LinearLayout) b[6],
                        (StkRecycleView) b[4], (TextView) b[8], (TextView) b[10], (TextView) b[9], (TextView) b[5],
                        (TextView) b[7]);
                homeVideo.mDirtyFlags = -1L;
                binding = homeVideo;
                break;
            case 8:
                checkTag(tag, "activity_look_picture");
                // Size 8 covers b[1] to b[7]. b[4] must be a RoundImageView; a plain ImageView at
                // that index fails the cast.
                b = ViewDataBinding.mapBindings(component, view, 8, null, ActivityLookPictureBindingImpl.sViewsWithIds);
                ActivityLookPictureBindingImpl lookPicture = new ActivityLookPictureBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (ImageView) b[2], (RoundImageView) b[4],
                        (TextView) b[7], (TextView) b[6], (TextView) b[5]);
                lookPicture.mDirtyFlags = -1L;
                binding = lookPicture;
                break;
            case 9:
                checkTag(tag, "activity_look_video");
                b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityLookVideoBindingImpl.sViewsWithIds);
                // Among the video screens (cases 9, 23 to 27 and 30), each passes the MyFullScreen
                // view from b[4] as its last argument.
                ActivityLookVideoBindingImpl lookVideo = new ActivityLookVideoBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (ImageView) b[2], (ImageView) b[6],
                        (ImageView) b[7], (SeekBar) b[8], (TextView) b[10], (TextView) b[9], (TextView) b[5],
                        (MyFullScreen) b[4]);
                lookVideo.mDirtyFlags = -1L;
                binding = lookVideo;
                break;
            case 10:
                checkTag(tag, "activity_my_album");
                // Size 16 covers fifteen views, b[1] to b[15]. The RoundImageView at b[1] comes
                // fifth in the argument list, behind the container and three ImageViews.
                b = ViewDataBinding.mapBindings(component, view, 16, null, ActivityMyAlbumBindingImpl.sViewsWithIds);
                ActivityMyAlbumBindingImpl myAlbum = new ActivityMyAlbumBindingImpl(component, view,
                        (StkEvent1Container) b[7], (ImageView) b[10], (ImageView) b[2], (ImageView) b[4],
                        (RoundImageView) b[1], (LinearLayout) b[11], (StkRecycleView) b[8], (TextView) b[13],
                        (TextView) b[15], (TextView) b[14], (TextView) b[9], (TextView) b[5], (TextView) b[6],
                        (TextView) b[12], (TextView) b[3]);
                myAlbum.mDirtyFlags = -1L;
                binding = myAlbum;
                break;
            case 11:
                checkTag(tag, "activity_password");
                // activity_password has the largest array: size 21, with b[1] to b[20] all passed.
                // Its four EditText views sit at b[17], b[20], b[13] and b[16], in that argument
                // order.
                b = ViewDataBinding.mapBindings(component, view, 21, null, ActivityPasswordBindingImpl.sViewsWithIds);
                ActivityPasswordBindingImpl password = new ActivityPasswordBindingImpl(component, view,
                        (StkEvent1Container) b[6], (EditText) b[17], (EditText) b[20], (EditText) b[13],
                        (EditText) b[16], (ImageView) b[1], (LinearLayout) b[7], (LinearLayout) b[15],
                        (LinearLayout) b[18], (TextView) b[9], (TextView) b[10], (TextView) b[11], (TextView) b[12],
                        (TextView) b[8], (TextView) b[14], (TextView) b[5], (TextView) b[4], (TextView) b[2],
                        (TextView) b[3], (TextView) b[19]);
                password.mDirtyFlags = -1L;
                binding = password;
                break;
            case 12:
                checkTag(tag, "activity_picture_adjust");
                // Size 17 covers sixteen views. The three SeekBars are passed in index order, b[5]
                // to b[7], between the three LinearLayouts and the three TextViews.
                b = ViewDataBinding.mapBindings(component, view, 17, null, ActivityPictureAdjustBindingImpl.sViewsWithIds);
                ActivityPictureAdjustBindingImpl pictureAdjust = new ActivityPictureAdjustBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (RoundImageView) b[4], (ImageView) b[9],
                        (ImageView) b[12], (ImageView) b[15], (ImageView) b[2], (LinearLayout) b[8],
                        (LinearLayout) b[11], (LinearLayout) b[14], (SeekBar) b[5], (SeekBar) b[6], (SeekBar) b[7],
                        (TextView) b[10], (TextView) b[13], (TextView) b[16]);
                pictureAdjust.mDirtyFlags = -1L;
                binding = pictureAdjust;
                break;
            case 13:
                checkTag(tag, "activity_picture_crop");
                b = ViewDataBinding.mapBindings(component, view, 7, null, ActivityPictureCropBindingImpl.sViewsWithIds);
                // b[5] must hold a CropImageView and b[4] an ImageViewTouch, from the
                // image-editing library; the constructor takes the crop view first. Size 7 leaves
                // six views.
                ActivityPictureCropBindingImpl pictureCrop = new ActivityPictureCropBindingImpl(component, view,
                        (StkEvent1Container) b[3], (CropImageView) b[5], (ImageViewTouch) b[4], (ImageView) b[1],
                        (ImageView) b[2], (StkRecycleView) b[6]);
                pictureCrop.mDirtyFlags = -1L;
                binding = pictureCrop;
                break;
            case 14:
                checkTag(tag, "activity_picture_draw");
                b = ViewDataBinding.mapBindings(component, view, 9, null, ActivityPictureDrawBindingImpl.sViewsWithIds);
                // The DrawingView at b[6] and the RelativeLayout at b[4] are both passed. The
                // SeekBar at b[7] comes last, after the list at b[8].
                ActivityPictureDrawBindingImpl pictureDraw = new ActivityPictureDrawBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (RoundImageView) b[5], (ImageView) b[2],
                        (DrawingView) b[6], (RelativeLayout) b[4], (StkRecycleView) b[8], (SeekBar) b[7]);
                pictureDraw.mDirtyFlags = -1L;
                binding = pictureDraw;
                break;
            case 15:
                checkTag(tag, "activity_picture_filter");
                b = ViewDataBinding.mapBindings(component, view, 6, null, ActivityPictureFilterBindingImpl.sViewsWithIds);
                // The smallest image-editing case: size 6, five views, with the filter list at
                // b[5] last.
                ActivityPictureFilterBindingImpl pictureFilter = new ActivityPictureFilterBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (RoundImageView) b[4], (ImageView) b[2],
                        (StkRecycleView) b[5]);
                pictureFilter.mDirtyFlags = -1L;
                binding = pictureFilter;
                break;
            case 16:
                checkTag(tag, "activity_picture_pre");
                b = ViewDataBinding.mapBindings(component, view, 7, null, ActivityPicturePreBindingImpl.sViewsWithIds);
                // Size 7 covers six views; the two TextViews are passed as b[6] then b[5].
                ActivityPicturePreBindingImpl picturePre = new ActivityPicturePreBindingImpl(component, view,
                        (StkEvent1Container) b[2], (ImageView) b[1], (ImageView) b[3], (ImageView) b[4],
                        (TextView) b[6], (TextView) b[5]);
                picturePre.mDirtyFlags = -1L;
                binding = picturePre;
                break;
            case 17:
                checkTag(tag, "activity_picture_split");
                b = ViewDataBinding.mapBindings(component, view, 16, null, ActivityPictureSplitBindingImpl.sViewsWithIds);
                // Size 16 covers three CardViews at b[4], b[7] and b[10], then eleven ImageViews.
                // The constructor lists b[1] and then b[13] to b[15] ahead of the rest.
                ActivityPictureSplitBindingImpl pictureSplit = new ActivityPictureSplitBindingImpl(component, view,
                        (StkEvent1Container) b[3], (CardView) b[4], (CardView) b[7], (CardView) b[10],
                        (ImageView) b[1], (ImageView) b[13], (ImageView) b[14], (ImageView) b[15], (ImageView) b[2],
                        (ImageView) b[5], (ImageView) b[6], (ImageView) b[8], (ImageView) b[9], (ImageView) b[11],
                        (ImageView) b[12]);
                pictureSplit.mDirtyFlags = -1L;
                binding = pictureSplit;
                break;
            case 18:
                checkTag(tag, "activity_picture_text");
                b = ViewDataBinding.mapBindings(component, view, 9, null, ActivityPictureTextBindingImpl.sViewsWithIds);
                // Like picture drawing, this takes a RelativeLayout at b[4], but it adds an
                // EditText at b[7] and a TextStickerView at b[6].
                ActivityPictureTextBindingImpl pictureText = new ActivityPictureTextBindingImpl(component, view,
                        (StkEvent1Container) b[3], (EditText) b[7], (ImageView) b[1], (RoundImageView) b[5],
                        (ImageView) b[2], (RelativeLayout) b[4], (StkRecycleView) b[8], (TextStickerView) b[6]);
                pictureText.mDirtyFlags = -1L;
                binding = pictureText;
                break;
            case 19:
                checkTag(tag, "activity_recycle_bin");
                b = ViewDataBinding.mapBindings(component, view, 9, null, ActivityRecycleBinBindingImpl.sViewsWithIds);
                // Size 9 covers eight views; b[4] is the list and b[6] the LinearLayout.
                ActivityRecycleBinBindingImpl recycleBin = new ActivityRecycleBinBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (ImageView) b[2], (LinearLayout) b[6],
                        (StkRecycleView) b[4], (TextView) b[8], (TextView) b[5], (TextView) b[7]);
                recycleBin.mDirtyFlags = -1L;
                binding = recycleBin;
                break;
            case 20:
                checkTag(tag, "activity_search_album");
                b = ViewDataBinding.mapBindings(component, view, 7, null, ActivitySearchAlbumBindingImpl.sViewsWithIds);
                // activity_search_album and activity_search_tool, in case 21, use the same size,
                // types and order. Only the tag and binding class differ.
                ActivitySearchAlbumBindingImpl searchAlbum = new ActivitySearchAlbumBindingImpl(component, view,
                        (StkEvent1Container) b[4], (EditText) b[2], (ImageView) b[3], (ImageView) b[1],
                        (StkRecycleView) b[5], (TextView) b[6]);
                searchAlbum.mDirtyFlags = -1L;
                binding = searchAlbum;
                break;
            case 21:
                checkTag(tag, "activity_search_tool");
                b = ViewDataBinding.mapBindings(component, view, 7, null, ActivitySearchToolBindingImpl.sViewsWithIds);
                ActivitySearchToolBindingImpl searchTool = new ActivitySearchToolBindingImpl(component, view,
                        (StkEvent1Container) b[4], (EditText) b[2], (ImageView) b[3], (ImageView) b[1],
                        (StkRecycleView) b[5], (TextView) b[6]);
                searchTool.mDirtyFlags = -1L;
                binding = searchTool;
                break;
            case 22:
                checkTag(tag, "activity_sel_album");
                b = ViewDataBinding.mapBindings(component, view, 9, null, ActivitySelAlbumBindingImpl.sViewsWithIds);
                ActivitySelAlbumBindingImpl selAlbum = new ActivitySelAlbumBindingImpl(component, view,
                        (StkEvent1Container) b[2], (ImageView) b[1], (LinearLayout) b[5], (StkRecycleView) b[3],
                        (StkRecycleView) b[8], (TextView) b[4], (TextView) b[6], (TextView) b[7]);
                selAlbum.mDirtyFlags = -1L;
                binding = selAlbum;
                break;
            case 23:
                checkTag(tag, "activity_video_crop");
                b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityVideoCropBindingImpl.sViewsWithIds);
                // Beyond the shared full-screen view, this case needs a MyCutView at b[5]. Size 11
                // covers ten views.
                ActivityVideoCropBindingImpl videoCrop = new ActivityVideoCropBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[1], (ImageView) b[2], (ImageView) b[7],
                        (ImageView) b[8], (MyCutView) b[5], (StkRecycleView) b[10], (SeekBar) b[9], (TextView) b[6],
                        (MyFullScreen) b[4]);
                videoCrop.mDirtyFlags = -1L;
                binding = videoCrop;
                break;
            case 24:
                checkTag(tag, "activity_video_cut");
                b = ViewDataBinding.mapBindings(component, view, 12, null, ActivityVideoCutBindingImpl.sViewsWithIds);
                // Here the ScrollClipVideoTrackView at b[11] is the first argument, ahead of the
                // StkEvent1Container at b[3] that leads most other cases.
                ActivityVideoCutBindingImpl videoCut = new ActivityVideoCutBindingImpl(component, view,
                        (ScrollClipVideoTrackView) b[11], (StkEvent1Container) b[3], (ImageView) b[1],
                        (ImageView) b[2], (ImageView) b[6], (ImageView) b[7], (SeekBar) b[8], (TextView) b[9],
                        (TextView) b[10], (TextView) b[5], (MyFullScreen) b[4]);
                videoCut.mDirtyFlags = -1L;
                binding = videoCut;
                break;
            case 25:
                checkTag(tag, "activity_video_split");
                b = ViewDataBinding.mapBindings(component, view, 12, null, ActivityVideoSplitBindingImpl.sViewsWithIds);
                // Two RoundImageViews sit at b[9] and b[11], with a plain ImageView at b[10]
                // passed between them further on. Size 12 covers eleven views.
                ActivityVideoSplitBindingImpl videoSplit = new ActivityVideoSplitBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[6], (ImageView) b[7], (ImageView) b[1],
                        (RoundImageView) b[9], (RoundImageView) b[11], (ImageView) b[2], (ImageView) b[10],
                        (SeekBar) b[8], (TextView) b[5], (MyFullScreen) b[4]);
                videoSplit.mDirtyFlags = -1L;
                binding = videoSplit;
                break;
            case 26:
                checkTag(tag, "activity_video_text");
                b = ViewDataBinding.mapBindings(component, view, 12, null, ActivityVideoTextBindingImpl.sViewsWithIds);
                // Size 12 covers eleven views, including a TextStickerView at b[5] and an EditText
                // at b[10].
                ActivityVideoTextBindingImpl videoText = new ActivityVideoTextBindingImpl(component, view,
                        (StkEvent1Container) b[3], (EditText) b[10], (ImageView) b[7], (ImageView) b[8],
                        (ImageView) b[1], (ImageView) b[2], (StkRecycleView) b[11], (SeekBar) b[9], (TextView) b[6],
                        (TextStickerView) b[5], (MyFullScreen) b[4]);
                videoText.mDirtyFlags = -1L;
                binding = videoText;
                break;
            case 27:
                checkTag(tag, "activity_video_upend");
                b = ViewDataBinding.mapBindings(component, view, 11, null, ActivityVideoUpendBindingImpl.sViewsWithIds);
                // Same size and view count as case 9 (11 and ten). Here the TextViews sit at b[5],
                // b[9] and b[10].
                ActivityVideoUpendBindingImpl videoUpend = new ActivityVideoUpendBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[6], (ImageView) b[7], (ImageView) b[1],
                        (ImageView) b[2], (SeekBar) b[8], (TextView) b[5], (TextView) b[9], (TextView) b[10],
                        (MyFullScreen) b[4]);
                videoUpend.mDirtyFlags = -1L;
                binding = videoUpend;
                break;
            case 28:
                checkTag(tag, "fragment_album");
                // Size 18 covers seventeen views: two RelativeLayouts at b[1] and b[3], two lists
                // at b[10] and b[11], and five TextViews.
                b = ViewDataBinding.mapBindings(component, view, 18, null, FragmentAlbumBindingImpl.sViewsWithIds);
                FragmentAlbumBindingImpl fragmentAlbum = new FragmentAlbumBindingImpl(component, view,
                        (StkEvent1Container) b[9], (EditText) b[7], (ImageView) b[13], (ImageView) b[2],
                        (ImageView) b[4], (ImageView) b[8], (LinearLayout) b[5], (LinearLayout) b[14],
                        (RelativeLayout) b[1], (RelativeLayout) b[3], (StkRecycleView) b[10], (StkRecycleView) b[11],
                        (TextView) b[12], (TextView) b[6], (TextView) b[17], (TextView) b[16], (TextView) b[15]);
                fragmentAlbum.mDirtyFlags = -1L;
                binding = fragmentAlbum;
                break;
            case 29:
                checkTag(tag, "fragment_tool");
                // Size 17 covers sixteen views: one EditText, two containers and thirteen
                // ImageViews. The StkEvent5Container from b[16] is passed second, right after the
                // StkEvent1Container.
                b = ViewDataBinding.mapBindings(component, view, 17, null, FragmentToolBindingImpl.sViewsWithIds);
                FragmentToolBindingImpl fragmentTool = new FragmentToolBindingImpl(component, view,
                        (StkEvent1Container) b[3], (StkEvent5Container) b[16], (EditText) b[1], (ImageView) b[6],
                        (ImageView) b[4], (ImageView) b[8], (ImageView) b[5], (ImageView) b[9], (ImageView) b[7],
                        (ImageView) b[2], (ImageView) b[11], (ImageView) b[13], (ImageView) b[10], (ImageView) b[14],
                        (ImageView) b[15], (ImageView) b[12]);
                fragmentTool.mDirtyFlags = -1L;
                binding = fragmentTool;
                break;
            case 30:
                checkTag(tag, "activity_video_speed");
                // Size 15 covers fourteen views. The TextViews b[9] to b[14] are passed in index
                // order, after b[5].
                b = ViewDataBinding.mapBindings(component, view, 15, null, ActivityVideoSpeedBindingImpl.sViewsWithIds);
                ActivityVideoSpeedBindingImpl videoSpeed = new ActivityVideoSpeedBindingImpl(component, view,
                        (StkEvent1Container) b[3], (ImageView) b[6], (ImageView) b[7], (ImageView) b[1],
                        (ImageView) b[2], (SeekBar) b[8], (TextView) b[5], (TextView) b[9], (TextView) b[10],
                        (TextView) b[11], (TextView) b[12], (TextView) b[13], (TextView) b[14], (MyFullScreen) b[4]);
                videoSpeed.mDirtyFlags = -1L;
                binding = videoSpeed;
                break;
            case 31:
                checkTag(tag, "fragment_home");
                b = ViewDataBinding.mapBindings(component, view, 12, null, FragmentHomeBindingImpl.sViewsWithIds);
                // Like activity_home, fragment_home has no StkEvent1Container; its constructor
                // starts with the ImageView at b[6]. Size 12 covers eleven views.
                FragmentHomeBindingImpl fragmentHome = new FragmentHomeBindingImpl(component, view, (ImageView) b[6],
                        (LinearLayout) b[9], (StkRecycleView) b[7], (TextView) b[3], (TextView) b[10],
                        (TextView) b[11], (TextView) b[8], (TextView) b[1], (TextView) b[5], (TextView) b[4],
                        (TextView) b[2]);
                fragmentHome.mDirtyFlags = -1L;
                binding = fragmentHome;
                break;
            // Reached only for an index present in LAYOUT_INDEXES that has no case. Returning here
            // also lets b and binding count as assigned on every path into the shared steps below,
            // as Java's definite-assignment rule requires.
            default:
                return null;
        }
        ((View) b[0]).setTag(null);
        // The root's layout tag was cleared on the line above, after the tag check, so the view no
        // longer carries that marker. setRootTag then stores this binding on the root so it can be
        // found from the view later.
        binding.setRootTag(view);
        // Queues a full rebind. With every dirty flag already set, the first pass runs every
        // binding expression in the layout.
        binding.invalidateAll();
        return binding;
    }

    /**
     * Accepts only the exact string "layout/" + name + "_0"; for fragment_tool that is
     * "layout/fragment_tool_0". Any other tag, such as one beginning "layout-land/", throws
     * IllegalArgumentException naming the tag received.
     */
    private static void checkTag(Object tag, String layout) {
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }

    /**
     * No layout with several root views is handled here, so this returns null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tag-to-layout lookups are not handled by this mapper; every tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
