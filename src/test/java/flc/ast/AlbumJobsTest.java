/*
 * Walks the album features from the app's start, through AppDriver, as a user would. Each test
 * first builds album folders under the app's files root, in myPublic or myPrivacy, filled with
 * dated pictures and video files. It then opens the home screen and follows the screens each tap
 * starts. Checks read list rows, toasts, static fields the started screens are given, and the
 * files left on disk, including myColl and myRecycle. The password gate keeps its state in SPUtil
 * preferences, which some tests preset directly to skip the first-use setup.
 */
package flc.ast;

import static flc.ast.AppDriver.MAR_10;
import static flc.ast.AppDriver.MAR_12;
import static flc.ast.AppDriver.assertStarted;
import static flc.ast.AppDriver.await;
import static flc.ast.AppDriver.blockRecycleBin;
import static flc.ast.AppDriver.click;
import static flc.ast.AppDriver.clickCell;
import static flc.ast.AppDriver.clickItem;
import static flc.ast.AppDriver.column;
import static flc.ast.AppDriver.devicePicture;
import static flc.ast.AppDriver.files;
import static flc.ast.AppDriver.follow;
import static flc.ast.AppDriver.idle;
import static flc.ast.AppDriver.idleFor;
import static flc.ast.AppDriver.latestToast;
import static flc.ast.AppDriver.launch;
import static flc.ast.AppDriver.picture;
import static flc.ast.AppDriver.receivers;
import static flc.ast.AppDriver.row;
import static flc.ast.AppDriver.startHome;
import static flc.ast.AppDriver.text;
import static flc.ast.AppDriver.toolsTab;
import static flc.ast.AppDriver.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ast.activity.AddAlbumActivity;
import app.ast.activity.CreateAlbumActivity;
import app.ast.activity.EncryptAlbumActivity;
import app.ast.activity.MyAlbumActivity;
import app.ast.activity.PasswordActivity;
import app.ast.activity.SearchAlbumActivity;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.databinding.ActivityMyAlbumBinding;
import flc.ast.databinding.ActivityPasswordBinding;
import flc.ast.databinding.FragmentAlbumBinding;
import flc.ast.fragment.AlbumFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;

/**
 * The album jobs from the app's start: splash -> home -> album tab -> ..., on album folders, files
 * and device media the test makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumJobsTest {
    /**
     * The same root AppDriver's picture(), video() and files() use, so the paths built here and
     * the files those helpers make or list share one folder.
     */
    private String root;

    @Before
    public void setUp() {
        root = PathUtils.getFilesPathExternalFirst();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void albumTabListsSortsAndOpensAlbums() throws Exception {
        // Beach gets two pictures on two dates, Alps one, and Secret none; the public list's order
        // and counts below follow from these numbers.
        File beach = album("myPublic/Beach", picture("a.png", MAR_10), picture("b.png", MAR_12));
        File alps = album("myPublic/Alps", picture("c.png", MAR_10));
        File secret = album("myPrivacy/Secret");
        HomeActivity home = startHome();
        // albumTab taps the home screen's album tab and returns the fragment then placed in the
        // container.
        FragmentAlbumBinding tab = albumTab(home).mDataBinding;

        // public albums, fullest first, each with its count
        assertEquals(Arrays.asList("Beach", "Alps"), column(tab.rvPublic, R.id.tvFolderName));
        // The first row is Beach, so its count text starts with "-2" for its two files.
        assertEquals("-2" + text(2131886117), column(tab.rvPublic, R.id.tvAlbumFolderCount).get(0));
        // the sort panel orders them by name
        tab.llFilter.performClick();
        // isShown is true only when the view and every ancestor are visible, so it tells whether
        // the sort panel really opened.
        assertTrue(tab.llSort.isShown());
        // Choosing the name sort closes the panel, relabels the sort text and reorders the list
        // alphabetically.
        tab.tvSortMode2.performClick();
        idle();
        assertFalse(tab.llSort.isShown());
        assertEquals(text(R.string.name), tab.tvSort.getText().toString());
        assertEquals(Arrays.asList("Alps", "Beach"), column(tab.rvPublic, R.id.tvFolderName));

        // a public album opens its contents
        int receivers = receivers();
        // After the name sort, row 0 is Alps, which is why Alps's path is expected below.
        childClick(tab.rvPublic, 0, R.id.ivItemMyAlbumPlay);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MyAlbumActivity.class.getName(), open.getComponent().getClassName());
        // The album screen takes its inputs from static fields set before the start, so they are
        // read here, after the intent was queued.
        assertTrue(MyAlbumActivity.isPublic);
        assertEquals(alps.getPath(), MyAlbumActivity.fileName);
        // closed, the album's screen lets go of its receiver
        launch(open).pause().stop().destroy();
        assertEquals(receivers, receivers());
        // the search box opens the album search with its text
        tab.etSearch.setText("Be");
        // The search screen gets the typed text and, since the public tab is shown, a false
        // privacy flag.
        tab.ivSearch.performClick();
        assertStarted(home, SearchAlbumActivity.class);
        assertEquals("Be", SearchAlbumActivity.searchText);
        assertFalse(SearchAlbumActivity.isPrivacy);

        // the privacy tab lists the private ones; one opens only through the password gate
        tab.rlPrivacy.performClick();
        idle();
        // column() returns an empty list for a hidden list, so the hidden public list confirms the
        // tab switch.
        assertFalse(tab.rvPublic.isShown());
        assertEquals(Collections.singletonList("Secret"), column(tab.rvPrivacy, R.id.tvFolderName));
        // A private album does not open its contents directly; the tap starts the password screen
        // with the album's path instead.
        childClick(tab.rvPrivacy, 0, R.id.ivItemMyAlbumPlay);
        assertStarted(home, PasswordActivity.class);
        assertEquals(secret.getPath(), PasswordActivity.fileName);
        // the create button makes an album of the tab shown
        tab.ivCreateAlbum.performClick();
        assertStarted(home, CreateAlbumActivity.class);
        // The create screen is told to make a private album because the privacy tab is the one on
        // screen.
        assertFalse(CreateAlbumActivity.isPublic);
        // None of the steps above removes an album folder.
        assertTrue(beach.isDirectory());
        // left, the tab lets go of its receiver
        toolsTab(home);
        assertEquals(receivers - 1, receivers());
    }

    @Test
    public void albumTabRenamesAndDeletesAnAlbum() throws Exception {
        File beach = album("myPublic/Beach", picture("a.png", MAR_10));
        HomeActivity home = startHome();
        FragmentAlbumBinding tab = albumTab(home).mDataBinding;

        // rename: an empty name is refused with its message, the dialog stays
        childClick(tab.rvPublic, 0, R.id.ivItemMyAlbumMore);
        // The more button opens a menu dialog; its rename entry opens a second dialog, which
        // becomes the latest one.
        click(ShadowDialog.getLatestDialog(), R.id.tvRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        // Confirming with the name field still empty shows the refusal toast and keeps the dialog
        // open.
        click(rename, R.id.tvRenameConfirm);
        assertEquals(text(2131886721), latestToast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etProject)).setText("Sea");
        click(rename, R.id.tvRenameConfirm);
        // The rename is awaited because the list shows the new name only after it reloads.
        await(() -> column(tab.rvPublic, R.id.tvFolderName).equals(Collections.singletonList("Sea")));
        // The folder is renamed on disk and its picture moves with it.
        assertFalse(beach.exists());
        File sea = new File(root, "myPublic/Sea");
        assertTrue(new File(sea, "a.png").isFile());

        // delete: the folder goes, the list reloads to its no-data text
        childClick(tab.rvPublic, 0, R.id.ivItemMyAlbumMore);
        // The delete entry opens a confirmation dialog, and the next click confirms it.
        click(ShadowDialog.getLatestDialog(), R.id.tvMoreDelete);
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirmDelete);
        // With no album left, the no-data text shows and the list is hidden.
        await(() -> tab.tvNoData.isShown());
        assertFalse(tab.rvPublic.isShown());
        assertFalse(sea.exists());
    }

    @Test
    public void createAlbumRefusesEmptyAndExistingNamesAndMakesTheFolder() throws Exception {
        // An existing private album, so that typing "Secret" hits the existing-name check.
        album("myPrivacy/Secret");
        HomeActivity home = startHome();
        FragmentAlbumBinding tab = albumTab(home).mDataBinding;
        // The privacy tab is chosen first, so the new album goes under myPrivacy.
        tab.rlPrivacy.performClick();
        idle();
        tab.ivCreateAlbum.performClick();
        // The controller is kept so the screen can later be paused, stopped and destroyed on
        // purpose.
        ActivityController<? extends Activity> controller = launch(shadowOf(home).getNextStartedActivity());
        CreateAlbumActivity create = (CreateAlbumActivity) controller.get();

        // An empty name is refused with the album-name prompt.
        create.mDataBinding.confirm.performClick();
        assertEquals(text(R.string.album_name), latestToast());
        create.mDataBinding.etAlbumName.setText("Secret");
        create.mDataBinding.confirm.performClick();
        assertEquals(text(R.string.album_already), latestToast());
        // The refused duplicate left myPrivacy with only its one folder.
        assertEquals(1, files("myPrivacy").length);

        create.mDataBinding.etAlbumName.setText("Diary");
        create.mDataBinding.confirm.performClick();
        // A valid name makes the folder and finishes the screen; isFinishing is awaited because
        // the work may not be done at once.
        await(create::isFinishing);
        assertEquals(text(2131886208), latestToast());
        assertTrue(new File(root, "myPrivacy/Diary").isDirectory());
        // closing the screen tells the album tab, which lists the new album
        controller.pause().stop().destroy();
        await(() -> column(tab.rvPrivacy, R.id.tvFolderName).contains("Diary"));
    }

    @Test
    public void passwordGateSetsThePasswordOnFirstUseThenOpensTheAlbum() throws Exception {
        File secret = album("myPrivacy/Secret");
        // No password is stored yet, so the gate opens in its first-use mode.
        PasswordActivity gate = openPrivateAlbum(startHome());
        ActivityPasswordBinding b = gate.mDataBinding;
        assertEquals(text(2131886685), b.tvTitle.getText().toString());
        // The reset-question link stays hidden while no password exists.
        assertFalse(b.tvGoQuestion.isShown());

        // type() appends one digit at a time, so each keystroke reaches the field's text listener;
        // after four digits the gate asks for the same code again and clears its dots.
        type(b.etPassword, "1234");
        assertEquals(text(R.string.password_again), b.tvTitle.getText().toString());
        assertEquals("", b.tvNum4.getText().toString());
        type(b.etPassword, "1234");
        // The matching second entry moves on to the question form and hides the keypad layout.
        assertTrue(b.setQuestionLayout.isShown());
        assertFalse(b.passwordLayout.isShown());
        b.etProblem.setText("First pet?");
        // with no answer, the password could never be reset: nothing is saved
        b.tvSave.performClick();
        // A question without an answer shows a toast, and the password flag stays false.
        assertEquals(text(2131886722), latestToast());
        assertFalse(SPUtil.getBoolean(gate, "isHavePassword", false));
        b.etAnswer.setText("Rex");
        // With both question and answer filled in, the password is saved and the keypad layout
        // returns.
        b.tvSave.performClick();
        assertEquals(text(2131886885), latestToast());
        assertTrue(SPUtil.getBoolean(gate, "isHavePassword", false));
        // The password is stored exactly as typed.
        assertEquals("1234", SPUtil.getString(gate, "myPassword", ""));
        assertTrue(b.passwordLayout.isShown());
        assertTrue(b.tvGoQuestion.isShown());

        // Entering the saved password starts the album screen for the private album and finishes
        // the gate.
        type(b.etPassword, "1234");
        assertStarted(gate, MyAlbumActivity.class);
        assertFalse(MyAlbumActivity.isPublic);
        assertEquals(secret.getPath(), MyAlbumActivity.fileName);
        assertTrue(gate.isFinishing());
    }

    @Test
    public void passwordGateRefusesAWrongPasswordAndResetsItThroughTheQuestion() throws Exception {
        album("myPrivacy/Secret");
        android.content.Context context = RuntimeEnvironment.getApplication();
        // These keys are preset as if setup had already happened, which opens the gate in its
        // unlock mode.
        SPUtil.putBoolean(context, "isHavePassword", true);
        SPUtil.putString(context, "myPassword", "1234");
        SPUtil.putString(context, "myProblem", "First pet?");
        SPUtil.putString(context, "myAnswer", "Rex");
        PasswordActivity gate = openPrivateAlbum(startHome());
        ActivityPasswordBinding b = gate.mDataBinding;
        // The title differs from the first-use one, since a password exists.
        assertEquals(text(2131886684), b.tvTitle.getText().toString());

        // a wrong password shows the error, which clears after 500 ms
        type(b.etPassword, "0000");
        // A wrong code shows the error with all four dots still filled.
        assertTrue(b.tvError.isShown());
        assertEquals("*", b.tvNum4.getText().toString());
        // 500 ms of looper time clears the error, the dots and the typed text, and the gate stays
        // open.
        idleFor(500);
        assertFalse(b.tvError.isShown());
        assertEquals("", b.tvNum4.getText().toString());
        assertEquals("", b.etPassword.getText().toString());
        assertFalse(gate.isFinishing());

        // forgot: the question; a wrong answer is refused, the right one lets a new one be set
        b.tvGoQuestion.performClick();
        // The forgot link opens the question form, showing the stored question.
        assertTrue(b.verifyQuestionLayout.isShown());
        assertEquals("First pet?", b.tvQuestion.getText().toString());
        b.etVerifyAnswer.setText("Tom");
        b.tvVerify.performClick();
        // A wrong answer is refused with a toast.
        assertEquals(text(2131886119), latestToast());
        b.etVerifyAnswer.setText("Rex");
        // The right answer returns to the keypad in first-use mode, so a new password can be
        // entered.
        b.tvVerify.performClick();
        assertTrue(b.passwordLayout.isShown());
        assertEquals(text(2131886685), b.tvTitle.getText().toString());
        type(b.etPassword, "5678");
        type(b.etPassword, "5678");
        // The question already exists, so two matching entries save the new password without
        // asking for a question again.
        assertEquals("5678", SPUtil.getString(gate, "myPassword", ""));
        assertEquals(text(R.string.password_look_1), b.tvHint.getText().toString());

        // The new password now opens the album.
        type(b.etPassword, "5678");
        assertStarted(gate, MyAlbumActivity.class);
    }

    @Test
    public void privacyAlbumsScreenListsSortsCreatesAndOpensThroughTheGate() throws Exception {
        // Secret holds two files and Diary one, so by fullness Secret comes first.
        File secret = album("myPrivacy/Secret", picture("s.png", MAR_10), picture("t.png", MAR_10));
        File diary = album("myPrivacy/Diary", picture("d.png", MAR_12));
        // A public album that must not appear on this screen.
        album("myPublic/Beach");
        HomeActivity home = startHome();
        // The home screen's privacy button starts the private-albums screen.
        home.findViewById(R.id.tvPrivacy).performClick();
        // The controller is kept so the screen can be paused and resumed after the create screen
        // finishes.
        ActivityController<? extends Activity> controller = launch(shadowOf(home).getNextStartedActivity());
        EncryptAlbumActivity privacy = (EncryptAlbumActivity) controller.get();
        RecyclerView albums = privacy.mDataBinding.rvAlbum;

        // the private albums only, fullest first; the sort panel orders them by name
        assertEquals(Arrays.asList("Secret", "Diary"), column(albums, R.id.tvAlbumSelectFolderName));
        // The sort button shows the panel, and choosing name closes it and reorders the list.
        privacy.mDataBinding.sort.performClick();
        assertTrue(privacy.mDataBinding.sortLayout.isShown());
        privacy.mDataBinding.sortName.performClick();
        assertFalse(privacy.mDataBinding.sortLayout.isShown());
        assertEquals(text(R.string.name), privacy.mDataBinding.tvSort.getText().toString());
        assertEquals(Arrays.asList("Diary", "Secret"), column(albums, R.id.tvAlbumSelectFolderName));

        // search among the private albums
        privacy.mDataBinding.etSearch.setText("Di");
        privacy.mDataBinding.search.performClick();
        assertStarted(privacy, SearchAlbumActivity.class);
        // The search from this screen is flagged private and carries the typed text.
        assertTrue(SearchAlbumActivity.isPrivacy);
        assertEquals("Di", SearchAlbumActivity.searchText);

        // create one: back on this screen it is listed
        privacy.mDataBinding.create.performClick();
        // follow() builds the screen this one started last, here the create screen.
        CreateAlbumActivity create = (CreateAlbumActivity) follow(privacy);
        create.mDataBinding.etAlbumName.setText("Notes");
        create.mDataBinding.confirm.performClick();
        await(create::isFinishing);
        // Pausing and resuming stands in for coming back from the create screen; afterwards the
        // list, still sorted by name, includes Notes.
        controller.pause().resume();
        assertEquals(Arrays.asList("Diary", "Notes", "Secret"), column(albums, R.id.tvAlbumSelectFolderName));

        // an album opens through the password gate
        clickItem(albums, 0);
        // Row 0 is Diary under the name sort, so the gate gets Diary's path.
        assertStarted(privacy, PasswordActivity.class);
        assertEquals(diary.getPath(), PasswordActivity.fileName);
        // Opening the gate removes no album.
        assertTrue(secret.isDirectory());
    }

    @Test
    public void albumSearchFindsRenamesAndDeletes() throws Exception {
        album("myPublic/Beach");
        album("myPublic/Alps");
        // A private album, so that the search shows it matches across both roots.
        album("myPrivacy/Bears");
        HomeActivity home = startHome();
        FragmentAlbumBinding tab = albumTab(home).mDataBinding;
        tab.etSearch.setText("Be");
        tab.ivSearch.performClick();
        SearchAlbumActivity search = (SearchAlbumActivity) follow(home);
        RecyclerView results = search.mDataBinding.rvAlbumSearch;
        // The first search uses the text passed from the album tab; results are awaited because
        // they load after the screen opens.
        await(() -> column(results, R.id.tvFolderName).equals(Arrays.asList("Bears", "Beach")));

        // An empty search text is refused with a toast.
        search.mDataBinding.etAlbumSearch.setText("");
        search.mDataBinding.ivAlbumSearch.performClick();
        assertEquals(text(R.string.text_content), latestToast());
        search.mDataBinding.etAlbumSearch.setText("Al");
        search.mDataBinding.ivAlbumSearch.performClick();
        await(() -> column(results, R.id.tvFolderName).equals(Collections.singletonList("Alps")));
        search.mDataBinding.etAlbumSearch.setText("Be");
        search.mDataBinding.ivAlbumSearch.performClick();
        await(() -> column(results, R.id.tvFolderName).equals(Arrays.asList("Bears", "Beach")));

        // renamed out of the search: the results refresh without it
        childClick(results, 1, R.id.ivItemMyAlbumMore);
        // Row 1 is Beach, the one renamed below.
        click(ShadowDialog.getLatestDialog(), R.id.tvRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etProject)).setText("Bay");
        // Bay no longer contains "Be", so the refreshed results hold only Bears.
        click(rename, R.id.tvRenameConfirm);
        await(() -> column(results, R.id.tvFolderName).equals(Collections.singletonList("Bears")));
        assertTrue(new File(root, "myPublic/Bay").isDirectory());

        // Row 0 is now Bears, the private album, deleted here.
        childClick(results, 0, R.id.ivItemMyAlbumMore);
        click(ShadowDialog.getLatestDialog(), R.id.tvMoreDelete);
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirmDelete);
        // With no result left, the empty view shows and the list is hidden.
        await(() -> search.mDataBinding.emptyView.isShown());
        assertFalse(results.isShown());
        // Deleting from the search removes the private folder itself.
        assertFalse(new File(root, "myPrivacy/Bears").exists());
    }

    @Test
    public void albumContentsAddsPicksFromTheDevice() throws Exception {
        // Two pictures and one video on two dates: MAR_12 holds b.png and c.mp4, MAR_10 holds
        // a.png.
        File beach = album("myPublic/Beach", picture("a.png", MAR_10), picture("b.png", MAR_12), video("c.mp4", MAR_12));
        // Two pictures added to the device's MediaStore, for the picker to list.
        devicePicture("d.png");
        devicePicture("e.png");
        MyAlbumActivity my = openPublicAlbum(startHome());
        ActivityMyAlbumBinding b = my.mDataBinding;

        // the album's media grouped by date, newest first, and counted
        await(() -> b.rvAlbum.getAdapter().getItemCount() == 2);
        // The headers show MAR_12 before MAR_10, each with its weekday.
        assertEquals(Arrays.asList("03/12 Tuesday", "03/10 Sunday"), column(b.rvAlbum, R.id.tvHomeDate));
        assertEquals("Beach", b.tvTitle.getText().toString());
        // The two counts match the album's two PNGs and its one mp4.
        assertEquals("2", b.tvOkNum.getText().toString());
        assertEquals("1", b.tvNoNum.getText().toString());

        // add: the picker lists the device's media; the picks are copied into the album
        b.ivAdd.performClick();
        // The picker is started for a result, so its intent is kept to deliver that result back
        // later.
        Intent pickerIntent = shadowOf(my).getNextStartedActivityForResult().intent;
        AddAlbumActivity picker = (AddAlbumActivity) launch(pickerIntent).get();
        RecyclerView groups = picker.mDataBinding.rvAlbum;
        // Both device pictures fall into one date group; its inner grid holds them as cells 0 and
        // 1.
        await(() -> groups.getAdapter().getItemCount() == 1);
        RecyclerView day = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvAlbumItem);
        clickItem(day, 0);
        clickItem(day, 1);
        // The selected count is the formatted string with "2" filled in.
        assertEquals(String.format(text(R.string.home_image_number), "2"),
                picker.mDataBinding.tvSelectedCount.getText().toString());
        picker.mDataBinding.confirm.performClick();
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the album screen, as the platform would once the picker
        // finishes.
        shadowOf(my).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // 4 is the album's two pictures plus the two copied in.
        await(() -> "4".equals(b.tvOkNum.getText().toString()));
        // Five files: the album's three plus the two copies.
        assertEquals(5, beach.list().length);
    }

    @Test
    public void albumContentsCollectsMovesAndDeletesADate() throws Exception {
        // Four items on MAR_12 and one on MAR_10, so row 0 is the MAR_12 date with four items.
        File beach = album("myPublic/Beach", picture("a.png", MAR_10), picture("b.png", MAR_12), video("c.mp4", MAR_12),
                picture("d.png", MAR_12), picture("e.png", MAR_12));
        // The only private album, so it is the one the move dialog's wheel offers.
        File secret = album("myPrivacy/Secret");
        MyAlbumActivity my = openPublicAlbum(startHome());
        ActivityMyAlbumBinding b = my.mDataBinding;
        await(() -> b.rvAlbum.getAdapter().getItemCount() == 2);

        // collect one item of the newest date: it is copied to the collection
        b.ivEdit.performClick();
        // Cell 0 of row 0 is one MAR_12 item.
        clickCell(b.rvAlbum, 0, 0);
        b.tvCollection.performClick();
        await(() -> text(2131886147).equals(latestToast()));
        // The collect action copies the one selected item into myColl and leaves edit mode.
        assertEquals(1, files("myColl").length);
        assertFalse(b.editPanel.isShown());

        // move it into the private album chosen on the wheel: each copied there under its own name, kept here
        selectDate(b, 0);
        // The move dialog's confirm copies the selected date's items into the chosen album.
        b.tvMove.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        await(() -> text(2131886222).equals(latestToast()));
        // Secret gets the four MAR_12 items, while Beach still has all five, so the move copies
        // rather than removes.
        assertEquals(4, secret.list().length);
        assertEquals(5, beach.list().length);

        // no recycle copy can be made: the items stay
        File blocked = blockRecycleBin();
        // A file named myRecycle stands where the recycle folder would be, so the delete has
        // nowhere to copy to.
        selectDate(b, 0);
        b.tvDelete.performClick();
        await(() -> !b.editPanel.isShown());
        // The failed delete leaves the panel closed and every file in place.
        assertEquals(5, beach.list().length);
        // Removing the blocking file lets the next delete create the recycle folder.
        assertTrue(blocked.delete());

        // delete it: the items go to the recycle bin and the album reloads
        selectDate(b, 0);
        b.tvDelete.performClick();
        // After the delete only the MAR_10 date remains.
        await(() -> b.rvAlbum.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("a.png"), Arrays.asList(beach.list()));
        // The four MAR_12 items are now in myRecycle.
        assertEquals(4, files("myRecycle").length);
        // The count drops to the one picture left.
        assertEquals("1", b.tvOkNum.getText().toString());
    }

    @Test
    public void albumContentsMoveNeedsAPrivateAlbumAndRecyclesInAPrivateOne() throws Exception {
        // The only album is public, so there is no private album to move into.
        album("myPublic/Beach", picture("a.png", MAR_10));
        MyAlbumActivity my = openPublicAlbum(startHome());
        await(() -> my.mDataBinding.rvAlbum.getAdapter().getItemCount() == 1);
        selectDate(my.mDataBinding, 0);
        // Moving with no private album shows a toast instead of the dialog.
        my.mDataBinding.tvMove.performClick();
        assertEquals(text(2131886673), latestToast());

        // in a private album (through the gate) the same button sends the items to the recycle bin
        File secret = album("myPrivacy/Secret", picture("s.png", MAR_10));
        // The password is stored directly in preferences, skipping the gate's setup.
        SPUtil.putBoolean(my, "isHavePassword", true);
        SPUtil.putString(my, "myPassword", "1234");
        // A second home screen is started to reach the private album through its tab.
        PasswordActivity gate = openPrivateAlbum(startHome());
        type(gate.mDataBinding.etPassword, "1234");
        MyAlbumActivity inside = (MyAlbumActivity) follow(gate);
        await(() -> inside.mDataBinding.rvAlbum.getAdapter().getItemCount() == 1);
        // In a private album the move button carries a different label, and the items go to the
        // recycle bin instead.
        assertEquals(text(2131886137), inside.mDataBinding.tvMove.getText().toString());
        selectDate(inside.mDataBinding, 0);
        inside.mDataBinding.tvMove.performClick();
        // The album's only date is recycled, so its empty layout shows.
        await(() -> inside.mDataBinding.layoutEmpty.isShown());
        assertEquals(0, secret.list().length);
        // The one picture left Secret and landed in myRecycle.
        assertEquals(1, files("myRecycle").length);
    }

    // ---------------------------------------------------------------- the app's start

    private static AlbumFragment albumTab(HomeActivity home) {
        // The tap swaps the fragment, and idle() runs that pending transaction before the
        // container is read.
        home.mDataBinding.tvAlbum.performClick();
        idle();
        return (AlbumFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /**
     * Opens row 0 of the private list and returns the gate screen it started.
     */
    private static PasswordActivity openPrivateAlbum(HomeActivity home) {
        FragmentAlbumBinding tab = albumTab(home).mDataBinding;
        tab.rlPrivacy.performClick();
        idle();
        childClick(tab.rvPrivacy, 0, R.id.ivItemMyAlbumPlay);
        return (PasswordActivity) follow(home);
    }

    /**
     * Opens row 0 of the public list in its default order, fullest first, and returns the album
     * screen it started.
     */
    private static MyAlbumActivity openPublicAlbum(HomeActivity home) {
        FragmentAlbumBinding tab = albumTab(home).mDataBinding;
        childClick(tab.rvPublic, 0, R.id.ivItemMyAlbumPlay);
        return (MyAlbumActivity) follow(home);
    }

    /** Edit mode, then a tap on a date: all of its items selected. */
    private static void selectDate(ActivityMyAlbumBinding b, int position) {
        // The edit panel is asserted here so a failure shows up at edit mode, not at the later
        // action.
        b.ivEdit.performClick();
        assertTrue(b.editPanel.isShown());
        clickItem(b.rvAlbum, position);
    }

    // ---------------------------------------------------------------- files and device media

    /** An album folder under the app's root; the given files are moved into it. */
    private File album(String path, File... files) {
        // mkdirs also makes myPublic or myPrivacy when missing; it is harmless if the folder
        // already exists.
        File dir = new File(root, path);
        dir.mkdirs();
        for (File file : files) {
            File to = new File(dir, file.getName());
            // The time is read before the move and set again after, so the date grouping depends
            // only on the time picture() or video() gave the file.
            long time = file.lastModified();
            assertTrue(file.renameTo(to));
            to.setLastModified(time);
        }
        // The folder itself also gets MAR_10, so its own time is the same in every test.
        dir.setLastModified(MAR_10);
        return dir;
    }

    // ---------------------------------------------------------------- views

    private static void childClick(RecyclerView list, int position, int id) {
        // row() runs the main looper first, so the row's view holder exists before its child is
        // found.
        row(list, position).findViewById(id).performClick();
        idle();
    }

    /** Types the text into the field one key at a time. */
    private static void type(EditText field, String text) {
        // Each character is appended separately, so the field's listener runs once per key, as
        // with real typing.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
        idle();
    }
}
