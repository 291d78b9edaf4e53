/*
 * Drives the app end to end under Robolectric with native graphics. Each test starts the home
 * screen through AppDriver's startHome, opens a screen with one of the home tab's buttons, and
 * taps rows and cells. It then checks the started activities, toasts, dialogs and files on disk.
 * Media is seeded as device files (devicePicture, deviceVideo) or as files in app folders such as
 * myColl, myRecycle and myPrivacy/Safe. Pending work is waited out with await on a condition. The
 * private helpers at the end chain the navigation (open, openFirst) and read the list state
 * (items, mark, markRes) and the share intents (chosen, shared).
 */
package flc.ast;

import static flc.ast.AppDriver.MAR_10;
import static flc.ast.AppDriver.MAR_12;
import static flc.ast.AppDriver.PICTURES;
import static flc.ast.AppDriver.VIDEOS;
import static flc.ast.AppDriver.assertStarted;
import static flc.ast.AppDriver.await;
import static flc.ast.AppDriver.blockRecycleBin;
import static flc.ast.AppDriver.click;
import static flc.ast.AppDriver.clickCell;
import static flc.ast.AppDriver.clickItem;
import static flc.ast.AppDriver.column;
import static flc.ast.AppDriver.deviceFiles;
import static flc.ast.AppDriver.devicePicture;
import static flc.ast.AppDriver.deviceVideo;
import static flc.ast.AppDriver.files;
import static flc.ast.AppDriver.follow;
import static flc.ast.AppDriver.homeTab;
import static flc.ast.AppDriver.idle;
import static flc.ast.AppDriver.idleFor;
import static flc.ast.AppDriver.latestToast;
import static flc.ast.AppDriver.launch;
import static flc.ast.AppDriver.picture;
import static flc.ast.AppDriver.receivers;
import static flc.ast.AppDriver.player;
import static flc.ast.AppDriver.row;
import static flc.ast.AppDriver.startHome;
import static flc.ast.AppDriver.text;
import static flc.ast.AppDriver.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ast.activity.EncryptAlbumActivity;
import app.ast.activity.HomeCollActivity;
import app.ast.activity.HomePictureActivity;
import app.ast.activity.HomeVideoActivity;
import app.ast.activity.LookPictureActivity;
import app.ast.activity.LookVideoActivity;
import app.ast.activity.PicturePreActivity;
import app.ast.activity.PlayActivity;
import app.ast.activity.RecycleBinActivity;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.databinding.ActivityHomeCollBinding;
import flc.ast.databinding.ActivityHomePictureBinding;
import flc.ast.databinding.ActivityHomeVideoBinding;
import flc.ast.databinding.ActivityLookPictureBinding;
import flc.ast.databinding.ActivityLookVideoBinding;
import flc.ast.databinding.ActivityRecycleBinBinding;
import flc.ast.databinding.FragmentHomeBinding;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab, the home lists and the viewers from the app's start: splash -> home -> home tab ->
 * ..., on device media put into the platform's MediaStore and on files the test makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    // ---------------------------------------------------------------- the home tab

    @Test
    public void homeTabOpensTheListScreens() throws Exception {
        HomeActivity home = startHome();
        FragmentHomeBinding tab = homeTab(home).mDataBinding;
        // Each click is followed by assertStarted on the home activity, so each of the five
        // buttons is checked against exactly one screen, in this order.
        tab.tvPicture.performClick();
        assertStarted(home, HomePictureActivity.class);
        tab.tvVideo.performClick();
        assertStarted(home, HomeVideoActivity.class);
        tab.tvColl.performClick();
        assertStarted(home, HomeCollActivity.class);
        tab.tvRecycle.performClick();
        assertStarted(home, RecycleBinActivity.class);
        tab.tvPrivacy.performClick();
        assertStarted(home, EncryptAlbumActivity.class);

        // a list screen, closed, lets go of its receiver
        int receivers = receivers();
        // Only the picture, video and collection screens are driven through pause, stop and
        // destroy here, after a baseline receiver count has been taken. If one of them left a
        // receiver registered, the final count would be higher than the baseline.
        for (int button : new int[]{R.id.tvPicture, R.id.tvVideo, R.id.tvColl}) {
            home.findViewById(button).performClick();
            launch(shadowOf(home).getNextStartedActivity()).pause().stop().destroy();
        }
        assertEquals(receivers, receivers());
    }

    @Test
    public void homeTabSelectsItemsThenCollectsOrDeletesThem() throws Exception {
        // Two device pictures are added before home starts. items sums the media across all date
        // rows, so the await below holds once both are shown, however they are grouped into rows.
        devicePicture("a.png");
        devicePicture("b.png");
        HomeActivity home = startHome();
        FragmentHomeBinding tab = homeTab(home).mDataBinding;
        // items returns -1 while a row holder is not laid out yet, so the await keeps waiting
        // rather than reading a partial total.
        await(() -> items(tab.rvHome) == 2);

        // deselecting the last item leaves edit mode
        tab.ivEdit.performClick();
        assertTrue(tab.llEditBar.isShown());
        // clickCell(list, row, cell) taps the first cell of date row 0 and selects it. A second
        // tap deselects it, and with nothing selected both the edit bar and the cell's mark hide.
        clickCell(tab.rvHome, 0, 0);
        assertTrue(mark(tab.rvHome, 0).isShown());
        clickCell(tab.rvHome, 0, 0);
        assertFalse(tab.llEditBar.isShown());
        assertFalse(mark(tab.rvHome, 0).isShown());

        tab.ivEdit.performClick();
        clickCell(tab.rvHome, 0, 0);
        // Cells 0 and 1 of row 0 are selected here, so the test relies on both pictures landing in
        // the same date row. Collecting them gives the success toast, leaves the latest dialog
        // hidden, puts two files in myColl and ends edit mode.
        clickCell(tab.rvHome, 0, 1);
        tab.tvCollect.performClick();
        await(() -> text(R.string.tailor_success).equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, files("myColl").length);
        assertFalse(tab.llEditBar.isShown());

        // no recycle copy can be made: the item stays
        File blocked = blockRecycleBin();
        // With the recycle bin blocked, a delete only ends edit mode and both device pictures
        // stay. Deleting the blocker file afterwards lets the next attempt copy into myRecycle.
        tab.ivEdit.performClick();
        clickCell(tab.rvHome, 0, 1);
        tab.tvDelete.performClick();
        await(() -> !tab.llEditBar.isShown());
        assertEquals(2, deviceFiles(PICTURES).size());
        assertTrue(blocked.delete());

        // The same delete, now unblocked, leaves one item, one recycle copy and one device
        // picture.
        tab.ivEdit.performClick();
        clickCell(tab.rvHome, 0, 1);
        tab.tvDelete.performClick();
        await(() -> items(tab.rvHome) == 1);
        assertEquals(1, files("myRecycle").length);
        assertEquals(1, deviceFiles(PICTURES).size());
        assertFalse(tab.llEditBar.isShown());
    }

    @Test
    public void homeTabCollectTellsOfACopyThatFailed() throws Exception {
        File picture = devicePicture("a.png");
        HomeActivity home = startHome();
        FragmentHomeBinding tab = homeTab(home).mDataBinding;
        await(() -> items(tab.rvHome) == 1);
        // The file is removed only after the list has loaded it, so the row still shows it.
        // Collecting it then cannot copy, giving the fail toast, and edit mode still ends.
        assertTrue(picture.delete());

        tab.ivEdit.performClick();
        clickCell(tab.rvHome, 0, 0);
        tab.tvCollect.performClick();
        await(() -> text(R.string.tailor_fail).equals(latestToast()));
        assertFalse(tab.llEditBar.isShown());
    }

    // ---------------------------------------------------------------- picture and video lists

    @Test
    public void pictureListShowsTheDevicesPicturesByDateAndOpensOne() throws Exception {
        HomeActivity home = startHome();
        // The first opening has no device media, so tvNoData shows. Tapping tvCancelEdit on the
        // empty list leaves the edit bar hidden.
        ActivityHomePictureBinding empty = ((HomePictureActivity) open(home, R.id.tvPicture)).mDataBinding;
        await(() -> empty.tvNoData.isShown());
        empty.tvCancelEdit.performClick();
        assertFalse(empty.llEditBar.isShown());

        File a = devicePicture("a.png");
        // A fresh screen is opened after the picture is added, so its list loads with that
        // picture.
        ActivityHomePictureBinding b = ((HomePictureActivity) open(home, R.id.tvPicture)).mDataBinding;
        RecyclerView list = b.rvAlbum;
        await(() -> items(list) == 1);
        assertFalse(b.tvNoData.isShown());
        // The date label uses the "MM/dd EEEE" pattern in the default locale. A picture added
        // during the test falls in today's row, so the expected text is computed from the current
        // date.
        String today = new java.text.SimpleDateFormat("MM/dd EEEE").format(new java.util.Date());
        assertEquals(today, ((TextView) row(list, 0).findViewById(R.id.tvHomeDate)).getText().toString());

        // a tap opens it in the viewer
        clickCell(list, 0, 0);
        // The viewer's item is read from the static LookPictureActivity.itemBean and matched by
        // path.
        assertStarted(b.getRoot(), LookPictureActivity.class);
        assertEquals(a.getPath(), LookPictureActivity.itemBean.getPath());

        // no private album yet: encrypting says so
        b.tvCancelEdit.performClick();
        // tvCancelEdit followed by a tap on the date row selects the row. Because myPrivacy/Safe
        // does not exist in this test, encrypting only shows the add_encrypt_list toast.
        clickItem(list, 0);
        b.tvEncrypt.performClick();
        assertEquals(text(R.string.add_encrypt_list), latestToast());
    }

    @Test
    public void pictureListSharesCollectsEncryptsAndDeletesTheSelection() throws Exception {
        // Creating myPrivacy/Safe under the external-first files path gives encrypt a folder to
        // copy into; the steps below count its files.
        File safe = new File(PathUtils.getFilesPathExternalFirst(), "myPrivacy/Safe");
        assertTrue(safe.mkdirs());
        devicePicture("a.png");
        devicePicture("b.png");
        ActivityHomePictureBinding b = ((HomePictureActivity) open(startHome(), R.id.tvPicture)).mDataBinding;
        RecyclerView list = b.rvAlbum;
        await(() -> items(list) == 2);

        // a tap on a cell, then on its date, selects all of it once; its mark follows the items
        b.tvCancelEdit.performClick();
        // Row 0 holds both pictures. A cell tap followed by a date tap selects the row once, and
        // markRes then reports the first raw drawable id. Deselecting one cell switches the mark
        // to the second id, and reselecting it switches back.
        clickCell(list, 0, 0);
        clickItem(list, 0);
        assertEquals(2131232084, markRes(list, 0));
        clickCell(list, 0, 0);
        assertEquals(2131232064, markRes(list, 0));
        clickCell(list, 0, 0);
        assertEquals(2131232084, markRes(list, 0));
        // With both items selected, share sends one ACTION_SEND_MULTIPLE intent carrying two uris
        // through a chooser.
        b.tvShare.performClick();
        assertEquals(2, shared(b.getRoot()).size());

        // Collect is confirmed by comparing the toast with a raw string id. The same id is awaited
        // after every collect in the later tests.
        b.tvCollect.performClick();
        await(() -> text(2131886147).equals(latestToast()));
        assertEquals(2, files("myColl").length);
        assertFalse(b.llEditBar.isShown());

        b.tvCancelEdit.performClick();
        clickItem(list, 0);
        b.tvEncrypt.performClick();
        // Encrypt opens a dialog; tapping its tvEncrypt1 copies both pictures into Safe.
        click(ShadowDialog.getLatestDialog(), R.id.tvEncrypt1);
        await(() -> text(2131886222).equals(latestToast()));
        assertEquals(2, safe.listFiles().length);

        File blocked = blockRecycleBin();
        b.tvCancelEdit.performClick();
        clickItem(list, 0);
        b.tvDelete.performClick();
        // The blocked delete ends edit mode without removing anything, so both device pictures
        // remain.
        await(() -> !b.llEditBar.isShown());
        assertEquals(2, deviceFiles(PICTURES).size());
        assertTrue(blocked.delete());

        b.tvCancelEdit.performClick();
        clickItem(list, 0);
        b.tvDelete.performClick();
        // The unblocked delete empties the list. myRecycle holds two files because the blocked
        // attempt added none.
        await(() -> b.tvNoData.isShown());
        assertEquals(2, files("myRecycle").length);
        assertTrue(deviceFiles(PICTURES).isEmpty());
    }

    @Test
    public void videoListOpensOneAndSharesCollectsEncryptsAndDeletesTheSelection() throws Exception {
        File safe = new File(PathUtils.getFilesPathExternalFirst(), "myPrivacy/Safe");
        assertTrue(safe.mkdirs());
        // The second argument is the clip length in milliseconds, as the 70_000 ms clip further
        // down shows through its 01:10 label.
        deviceVideo("a.mp4", 5000);
        deviceVideo("b.mp4", 5000);
        ActivityHomeVideoBinding b = ((HomeVideoActivity) open(startHome(), R.id.tvVideo)).mDataBinding;
        RecyclerView list = b.rvAlbum;
        await(() -> items(list) == 2);
        // Which device video sits in cell 1 is not fixed here, so only its membership among the
        // device videos is checked.
        clickCell(list, 0, 1);
        assertStarted(b.getRoot(), LookVideoActivity.class);
        assertTrue(deviceFiles(VIDEOS).contains(new File(LookVideoActivity.itemBean.getPath())));

        // The video screen repeats the picture steps with its own tvVideo buttons. Its empty state
        // is emptyView rather than tvNoData.
        b.tvVideoCancelEdit.performClick();
        clickItem(list, 0);
        b.tvVideoShare.performClick();
        assertEquals(2, shared(b.getRoot()).size());
        b.tvVideoCollect.performClick();
        await(() -> text(2131886147).equals(latestToast()));
        assertEquals(2, files("myColl").length);

        b.tvVideoCancelEdit.performClick();
        clickItem(list, 0);
        b.tvVideoEncrypt.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvEncrypt1);
        await(() -> text(2131886222).equals(latestToast()));
        assertEquals(2, safe.listFiles().length);

        File blocked = blockRecycleBin();
        b.tvVideoCancelEdit.performClick();
        clickItem(list, 0);
        b.tvVideoDelete.performClick();
        // A blocked recycle bin again leaves both device videos in place.
        await(() -> !b.llEditBar.isShown());
        assertEquals(2, deviceFiles(VIDEOS).size());
        assertTrue(blocked.delete());

        b.tvVideoCancelEdit.performClick();
        clickItem(list, 0);
        b.tvVideoDelete.performClick();
        // Both deleted videos reach myRecycle and none remain on the device.
        await(() -> b.emptyView.isShown());
        assertEquals(2, files("myRecycle").length);
        assertTrue(deviceFiles(VIDEOS).isEmpty());
    }

    // ---------------------------------------------------------------- collection and recycle bin

    @Test
    public void collectionSharesMovesAndDeletes() throws Exception {
        File safe = new File(PathUtils.getFilesPathExternalFirst(), "myPrivacy/Safe");
        assertTrue(safe.mkdirs());
        // Each file gets its own date row, so the adapter count is 2. The shared uri shows that
        // row 1 holds a.png, stamped MAR_10, which means rows run newest first.
        File older = picture("myColl/a.png", MAR_10);
        picture("myColl/b.png", MAR_12);
        ActivityHomeCollBinding b = ((HomeCollActivity) open(startHome(), R.id.tvColl)).mDataBinding;
        RecyclerView list = b.rvColl;
        await(() -> list.getAdapter().getItemCount() == 2);

        // llSetting1 enters selection mode, and row 1 selects only a.png. The move is confirmed
        // with tvEncryptConfirm and puts one file into Safe. The checks below show that a.png
        // still exists after the move.
        b.llSetting1.performClick();
        clickItem(list, 1);
        b.ivCollShare.performClick();
        assertEquals(Arrays.asList(Uri.parse("content://flc.ast.fileprovider/app/myColl/a.png")), shared(b.getRoot()));
        b.ivCollMove.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvEncryptConfirm);
        await(() -> text(2131886222).equals(latestToast()));
        assertEquals(1, safe.listFiles().length);

        File blocked = blockRecycleBin();
        // Blocked: the delete closes llCollEdit but a.png stays. Unblocked below: a.png goes to
        // myRecycle, leaving one file and one row in myColl.
        b.llSetting1.performClick();
        clickItem(list, 1);
        b.ivCollDelete1.performClick();
        await(() -> !b.llCollEdit.isShown());
        assertTrue(older.exists());
        assertTrue(blocked.delete());

        b.llSetting1.performClick();
        clickItem(list, 1);
        b.ivCollDelete1.performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(older.exists());
        assertEquals(1, files("myRecycle").length);
        assertEquals(1, files("myColl").length);

        // deleted in the viewer: the file goes, and the list it opened from shows it gone
        clickCell(list, 0, 0);
        // The viewer is launched by hand from the collection screen's next started intent, so its
        // controller can be destroyed later. Its delete dialog is confirmed through a raw view id,
        // the same id used in every viewer delete in this class.
        ActivityController<? extends Activity> opened = launch(shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity());
        LookPictureActivity viewer = (LookPictureActivity) opened.get();
        viewer.mDataBinding.tvDelete.performClick();
        click(ShadowDialog.getLatestDialog(), 2131362766);
        await(viewer::isFinishing);
        assertEquals(0, files("myColl").length);
        assertEquals(2, files("myRecycle").length);
        opened.pause().stop().destroy();
        // The list reaches zero rows only after the viewer has been paused, stopped and destroyed.
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recycleBinListsByDateOpensNothingAndRestoresOrDeletes() throws Exception {
        // One picture and one video are placed in myRecycle with different stamps. column reads
        // every row's tvHomeDate, and the expected order puts MAR_12's row first, with weekday
        // names in the default locale.
        File picture = picture("myRecycle/a.png", MAR_10);
        File video = video("myRecycle/b.mp4", MAR_12);
        HomeActivity home = startHome();
        ActivityRecycleBinBinding b = ((RecycleBinActivity) open(home, R.id.tvRecycle)).mDataBinding;
        RecyclerView list = b.rvRecycleBin;
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("03/12 Tuesday", "03/10 Sunday"), column(list, R.id.tvHomeDate));
        clickCell(list, 0, 0);
        // A tap on a recycled item starts no activity.
        assertNull(shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity());

        b.ivMultiSelect.performClick();
        // Row 1 is the older picture. Restoring it removes it from myRecycle and adds one
        // non-empty device picture.
        clickItem(list, 1);
        b.ivRestore.performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(picture.exists());
        List<File> restored = deviceFiles(PICTURES);
        assertEquals(1, restored.size());
        assertTrue(restored.get(0).length() > 0);

        b.ivMultiSelect.performClick();
        // Row 0 is now the video. Deleting it removes the file, with no copy kept, and tvNoData
        // shows.
        clickItem(list, 0);
        b.ivDelete.performClick();
        await(() -> b.tvNoData.isShown());
        assertFalse(video.exists());
    }

    // ---------------------------------------------------------------- the viewers

    @Test
    public void pictureViewerCollectsSharesEditsAndDeletes() throws Exception {
        File picture = devicePicture("a.png");
        // no recycle copy can be made: the picture stays
        File blocked = blockRecycleBin();
        LookPictureActivity first = (LookPictureActivity) openFirst(R.id.tvPicture);
        first.mDataBinding.tvDelete.performClick();
        click(ShadowDialog.getLatestDialog(), 2131362766);
        await(first::isFinishing);
        assertEquals(1, deviceFiles(PICTURES).size());
        assertTrue(blocked.delete());

        // A second home is started, and its tab list is kept so the final await can see it drop to
        // zero.
        HomeActivity home = startHome();
        RecyclerView homeList = homeTab(home).mDataBinding.rvHome;
        await(() -> items(homeList) == 1);
        HomePictureActivity list = (HomePictureActivity) open(home, R.id.tvPicture);
        await(() -> items(list.mDataBinding.rvAlbum) > 0);
        clickCell(list.mDataBinding.rvAlbum, 0, 0);
        // The viewer is launched by hand so its controller can later be destroyed. Waiting for
        // ivImage's drawable means the picture has been loaded.
        ActivityController<? extends Activity> opened = launch(shadowOf(list).getNextStartedActivity());
        LookPictureActivity viewer = (LookPictureActivity) opened.get();
        ActivityLookPictureBinding b = viewer.mDataBinding;
        await(() -> b.ivImage.getDrawable() != null);

        b.ivCollect.performClick();
        await(() -> text(2131886147).equals(latestToast()));
        assertEquals(1, files("myColl").length);
        b.tvShare.performClick();
        Intent send = chosen(viewer);
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("content://flc.ast.fileprovider/dcim/Camera/" + picture.getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Edit starts PicturePreActivity, which reads the path from its static imgPath.
        b.tvEdit.performClick();
        assertStarted(viewer, PicturePreActivity.class);
        assertEquals(picture.getPath(), PicturePreActivity.imgPath);

        b.tvDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm, 2131362766);
        await(viewer::isFinishing);
        assertEquals(1, files("myRecycle").length);
        assertTrue(deviceFiles(PICTURES).isEmpty());
        // closing, the viewer tells the list it opened from and the home tab, which reload
        opened.pause().stop().destroy();
        await(() -> list.mDataBinding.tvNoData.isShown());
        await(() -> items(homeList) == 0);
    }

    @Test
    public void videoViewerFollowsPlaybackAndOpensTheFullScreenPlayer() throws Exception {
        File clip = deviceVideo("a.mp4", 70_000);
        LookVideoActivity viewer = (LookVideoActivity) openFirst(R.id.tvVideo);
        ActivityLookVideoBinding b = viewer.mDataBinding;
        // For a clip of 70_000 ms, the label is "00:00/01:10" and the bar max is 70, so the bar
        // counts whole seconds (70_000 / 1000).
        assertTrue(b.videoView.isPlaying());
        assertEquals("00:00/01:10", b.tvTime.getText().toString());
        assertEquals(70, b.sbProgress.getMax());

        // past the first minute the label and the bar follow the player
        b.videoView.seekTo(65_000);
        // After seeking to 65_000 ms, 500 ms of idling lets the view update: the label reads 01:05
        // and the progress is 65000 / 1000 = 65. ivPlay then toggles playback off and back on.
        idleFor(500);
        assertEquals("01:05/01:10", b.tvTime.getText().toString());
        assertEquals(65, b.sbProgress.getProgress());
        b.ivPlay.performClick();
        assertFalse(b.videoView.isPlaying());
        b.ivPlay.performClick();
        assertTrue(b.videoView.isPlaying());

        // the end puts both back to the start
        MediaPlayer player = player(clip.getPath(), 70_000);
        // player builds a MediaPlayer for the clip, which is started and handed straight to the
        // view's completion listener. That resets the label to zero elapsed time, the bar to 0 and
        // the play icon to isplay1.
        player.start();
        shadowOf(b.videoView).getOnCompletionListener().onCompletion(player);
        assertEquals("00:00/01:10", b.tvTime.getText().toString());
        assertEquals(0, b.sbProgress.getProgress());
        assertEquals(R.drawable.isplay1, shadowOf(b.ivPlay.getDrawable()).getCreatedFromResId());

        b.ivScreen.performClick();
        // ivScreen starts PlayActivity, which is built from that same intent and shows the clip's
        // path.
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        assertEquals(clip.getPath(), shadowOf((android.widget.VideoView) play.findViewById(R.id.playVideoView)).getVideoPath());
        // The first playRotate tap requests landscape and the second requests portrait; playBack
        // finishes the screen.
        play.findViewById(R.id.playRotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        play.findViewById(R.id.playRotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        play.findViewById(R.id.playBack).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void videoViewerCollectsSharesAndDeletes() throws Exception {
        File clip = deviceVideo("a.mp4", 5000);
        // no recycle copy can be made: the video stays
        File blocked = blockRecycleBin();
        // Blocked recycle: the viewer finishes but the video stays. A second openFirst then starts
        // a new home and viewer for the unblocked run.
        LookVideoActivity first = (LookVideoActivity) openFirst(R.id.tvVideo);
        first.mDataBinding.tvDelete.performClick();
        click(ShadowDialog.getLatestDialog(), 2131362766);
        await(first::isFinishing);
        assertEquals(1, deviceFiles(VIDEOS).size());
        assertTrue(blocked.delete());

        LookVideoActivity viewer = (LookVideoActivity) openFirst(R.id.tvVideo);
        ActivityLookVideoBinding b = viewer.mDataBinding;

        b.ivCollect.performClick();
        await(() -> text(2131886147).equals(latestToast()));
        assertEquals(1, files("myColl").length);
        b.tvShare.performClick();
        Intent send = chosen(viewer);
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse("content://flc.ast.fileprovider/dcim/Camera/" + clip.getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        b.tvDelete.performClick();
        click(ShadowDialog.getLatestDialog(), 2131362766);
        await(viewer::isFinishing);
        assertEquals(1, files("myRecycle").length);
        assertTrue(deviceFiles(VIDEOS).isEmpty());
    }

    // ---------------------------------------------------------------- the app's start

    /** Home tab -> the list behind the button -> its first item: the viewer. */
    private static Activity openFirst(int button) throws Exception {
        Activity list = open(startHome(), button);
        // tvPicture selects homePictureRvAlbum; any other button id selects homeVideoRvAlbum. The
        // first cell of row 0 is tapped once the list holds any item.
        RecyclerView groups = list.findViewById(button == R.id.tvPicture ? R.id.homePictureRvAlbum : R.id.homeVideoRvAlbum);
        await(() -> items(groups) > 0);
        clickCell(groups, 0, 0);
        return follow(list);
    }

    /** A tap on the home tab's button; returns the screen it opens. */
    private static Activity open(HomeActivity home, int button) {
        // The button is looked up in home's view tree, so it must belong to the home tab shown
        // there.
        home.findViewById(button).performClick();
        return follow(home);
    }

    /** The intent the share chooser was asked to send. */
    private static Intent chosen(Activity from) {
        // Robolectric's getNextStartedActivity takes the next intent off the queue, and it must be
        // a chooser. The wrapped EXTRA_INTENT is the actual send.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The uris a share of several items sends. */
    private static List<Uri> shared(View root) {
        // The root's context must be the Activity that started the chooser.
        Intent send = chosen((Activity) root.getContext());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        return send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    // ---------------------------------------------------------------- views

    /** The number of media items in all date rows. */
    private static int items(RecyclerView list) {
        // Idling first runs pending main-looper work so rows are bound. The total is the sum of
        // each row's inner rvHomeItem count; for example, one row with two pictures gives 2, and
        // an empty adapter gives 0.
        idle();
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // An unbound row holder makes the total unknown, so -1 is returned and comparisons
            // such as == 1 or > 0 fail.
            if (holder == null) {
                return -1;
            }
            n += ((RecyclerView) holder.itemView.findViewById(R.id.rvHomeItem)).getAdapter().getItemCount();
        }
        return n;
    }

    private static ImageView mark(RecyclerView list, int position) {
        // Each date row has one ivSelectHome mark for the whole row.
        return row(list, position).findViewById(R.id.ivSelectHome);
    }

    private static int markRes(RecyclerView list, int position) {
        // Robolectric's ShadowDrawable reports which resource the drawable came from, so the state
        // can be compared by raw id.
        return shadowOf(mark(list, position).getDrawable()).getCreatedFromResId();
    }
}
