/*
 * Runs the track tab inside the real main screen, started through the launcher with consent
 * already given, against the local server. Numbers are stored first through number() and
 * saveTracked(), whose shared time counter gives each one a later update time. open() then starts
 * the screen into host, and the helpers read the ViewPager's two lists: the active tab is at index
 * 0 and the archived tab at 1. Rows are compared as the joined text of their views. Row gestures
 * go through the row's more menu, the ItemTouchHelper callback and long clicks.
 */
package belmevo.app.ui.track;

import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.findByText;
import static belmevo.app.Screens.handBack;
import static belmevo.app.Screens.link;
import static belmevo.app.Screens.newNumber;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.settle;
import static belmevo.app.Screens.startWithConsentGiven;
import static belmevo.app.Screens.tap;
import static belmevo.app.Screens.tapText;
import static belmevo.app.Screens.textsSeparated;
import static belmevo.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.donate.DonateActivity;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.editmemo.TrackEditMemoActivity;
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;

/** The track page as the app joins it: the main screen's track tab, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class TrackMainPageTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private TrackingManager store;
    private Activity host;
    /**
     * Starts one minute in the past, and each number() call moves it on by 1000 ms, so every
     * number is newer than the one made before it.
     */
    private long time = System.currentTimeMillis() - 60_000;

    @Before
    public void setUp() {
        store = TrackComponent.getInstance().getTrackingStore();
    }

    /** A stored number, added after the ones before it; tracked means not due for tracking. */
    private TrackingDALModel number(String trackNo, boolean tracked) {
        TrackingDALModel model = newNumber(store, trackNo);
        model.setLatestUpdateTime(new Date(time += 1000));
        if (tracked) {
            // A track time half a second after the update time marks the number as tracked since
            // its last change; leaving it unset makes the number due.
            model.setLatestTrackTime(new Date(time + 500));
        }
        return model;
    }

    private void saveTracked(String... trackNos) {
        for (String trackNo : trackNos) {
            // Saved one at a time, in argument order, so the last number given is the newest.
            store.saveModels(number(trackNo, true));
        }
    }

    private void open() throws ClassNotFoundException {
        open(Launcher.launcherIntent());
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // startWithConsentGiven skips the consent dialog; settle() lets the tab load its lists
        // before the helpers read them.
        host = startWithConsentGiven(intent).get();
        settle();
    }

    private ViewPager pager() {
        return host.findViewById(R.id.viewPager);
    }

    private RecyclerView list(int tab) {
        return ((ViewGroup) pager().getChildAt(tab)).findViewById(R.id.recyclerView);
    }

    /** The texts of each row of a tab (0 active, 1 archived), one string per row. */
    private List<String> rows(int tab) {
        RecyclerView list = list(tab);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(textsSeparated(list.getChildAt(i)));
        }
        return rows;
    }

    private void showTab(int tab) {
        pager().setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The normal layout of an active row, which takes its taps. */
    private View row(int index) {
        // Child 0 of the list item is the layout that takes taps, so clicks go there rather than
        // to the wrapping group.
        return ((ViewGroup) list(0).getChildAt(index)).getChildAt(0);
    }

    /** Opens a row's "more" menu and taps its item named item. */
    private void more(int tab, int row, String item) {
        // The more button is found by its text inside the row, and the popup's listener is called
        // directly with the matching item.
        findByText(list(tab).getChildAt(row), "⋮").performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (item.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Swipes a row all the way, as the list's touch helper reports it. */
    private void swipe(int tab, int row, int direction) throws ReflectiveOperationException {
        RecyclerView list = list(tab);
        // ItemTouchHelper keeps its callback in a private field, which is read by reflection so
        // onSwiped can be called without simulating touches; the list's helper is found among its
        // item decorations.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.getChildViewHolder(list.getChildAt(row)), direction);
                settle();
                return;
            }
        }
        throw new AssertionError("no swipe on the list");
    }

    private void pull() {
        ((SmartRefreshLayout) pager().getChildAt(0)).autoRefresh();
        // autoRefresh starts the same refresh a pull would, and two seconds of main-looper time
        // let it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void storedNumbersShowAsRowsOfTheirTabPinnedThenLatest() throws Exception {
        TrackingDALModel older = number("RR111111111CN", true);
        older.setFirstCarrier(3011);
        older.setPackageState(10);
        TrackingDALModel newer = number("LX222222222DE", true);
        TrackingDALModel pinned = number("1Z333333333", true);
        pinned.setTrackNoAlias("Shoes");
        pinned.setFirstCarrier(1021);
        // A top timestamp pins this number, putting it first even though RR111111111CN and
        // LX222222222DE are not.
        pinned.setToptimestamp(time);
        TrackingDALModel archived = number("CP444444444FR", true);
        archived.setArchived(true);
        archived.setPackageState(40);
        store.saveModels(older, newer, pinned, archived);
        open();

        List<String> active = rows(0);
        // Rows are compared by prefix, in this order: state, then note and carrier with the
        // number, or the number alone when there is no note.
        assertTrue(active.get(0), active.get(0).startsWith("Not found | Shoes | Euro Parcel - 1Z333333333 |"));
        assertTrue(active.get(1), active.get(1).startsWith("Not found | LX222222222DE |"));
        assertTrue(active.get(2), active.get(2).startsWith("In transit | RR111111111CN | Post Express |"));
        assertTrue(rows(1).get(0), rows(1).get(0).startsWith("Delivered | CP444444444FR |"));
        // The second active row is the newer unpinned number, and tapping it starts a page with
        // that number as extra.
        row(1).performClick();
        assertEquals("LX222222222DE", shadowOf(host).getNextStartedActivity().getStringExtra("trackNo"));
    }

    @Test
    public void withNoNumbersTheWelcomeViewShowsItsAddButton() throws Exception {
        open();
        assertNotNull(findByText(host, "Track parcels from carriers worldwide"));
        assertNotNull(findByText(host, "Add"));
        // With no numbers at all, the pager does not exist.
        assertNull(host.findViewById(R.id.viewPager));
    }

    @Test
    public void pullToRefreshTracksTheFirst40AndRowsShowTheServersResults() throws Exception {
        // There are 41 numbers. LX456789012DE is the oldest and RR123456785CN the newest, so the
        // oldest is the one left outside the first 40.
        TrackingDALModel[] numbers = new TrackingDALModel[41];
        numbers[0] = number("LX456789012DE", true);
        for (int i = 1; i < 40; i++) {
            numbers[i] = number("ZZ" + (100000000 + i) + "XX", true);
        }
        numbers[40] = number("RR123456785CN", true);
        store.saveModels(numbers);
        open();
        pull();
        // The wait ends when the newest number has a result and the backend manager holds no
        // pending tracks.
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getTrackRet() != null
                && TrackComponent.getInstance().getBackendTrackManager().getTrackMap().isEmpty());
        settle();

        // The oldest number, the 41st, gets no result.
        assertNull(store.getModelByTrackNo("LX456789012DE").getTrackRet());
        List<String> active = rows(0);
        assertTrue(active.get(0), active.get(0).startsWith("In transit | RR123456785CN | Post Express | "
                + "2024-05-03 09:10 Guangzhou | Departed from the sorting centre |"));
        assertTrue(active.get(1), active.get(1).startsWith("Not found | ZZ100000039XX | Not found | No tracking information yet |"));
    }

    @Test
    public void aFetchedNumberShowsTheLoadingRowUntilTheFailureShowsOnIt() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        // The server's track handler blocks on the latch and then throws, so the request stays
        // open while the row is read and fails afterwards.
        server.server.on("track", param -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("connection lost");
        });
        saveTracked("RR123456785CN");
        open();
        try {
            pull();
            // While the request is open, the row shows only the number.
            assertEquals("RR123456785CN |", rows(0).get(0));
        } finally {
            // Releasing the latch in finally frees the server's handler even when the assertion
            // above fails.
            answer.countDown();
        }
        BackendTrackManager manager = TrackComponent.getInstance().getBackendTrackManager();
        LocalServerRule.await(() -> manager.getTrackMap().isEmpty());
        settle();
        // Once the failure arrives, the row shows the retry text.
        assertEquals("Not found | RR123456785CN | Tracking failed, pull to try again | ⋮ |", rows(0).get(0));
    }

    @Test
    public void theTrackPageStartsTrackingTheActiveNumbersThatAreDue() throws Exception {
        TrackingDALModel tracked = number("LX456789012DE", true);
        TrackingDALModel archived = number("1Z999AA10123456784", false);
        archived.setArchived(true);
        // Only the due, active number gets tracked; the tracked number and the archived due number
        // get no result.
        store.saveModels(number("RR123456785CN", false), tracked, archived);
        open();
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getTrackRet() != null);

        assertEquals(10, (int) store.getModelByTrackNo("RR123456785CN").getPackageState());
        assertNull(store.getModelByTrackNo("LX456789012DE").getTrackRet());
        assertNull(store.getModelByTrackNo("1Z999AA10123456784").getTrackRet());
    }

    @Test
    public void theAddButtonAndScanOpenTheAddPageAndTheButtonHidesOnAnEmptyTabAndInEditMode() throws Exception {
        saveTracked("RR1");
        open();
        View fab = host.findViewById(R.id.fab);
        fab.performClick();
        Intent add = nextStarted(host, TrackInputActivity.class);
        // The add button opens the add page without the scan extra, while the Scan action sets it
        // to true.
        assertFalse(add.getBooleanExtra("scan", false));
        tapText(host, "Scan");
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("scan", false));
        // The archived tab is empty here, so the button hides; back on the active tab, a long
        // click enters edit mode, which hides it too.
        showTab(1);
        assertEquals(View.GONE, fab.getVisibility());
        showTab(0);
        row(0).performLongClick();
        settle();
        assertEquals(View.GONE, fab.getVisibility());
    }

    @Test
    public void theMoreMenuPinsArchivesActivatesEditsTheMemoAndSelects() throws Exception {
        saveTracked("RR1", "RR2");
        open();
        // Pinning row 1, the older RR1, moves it to the top; archiving it then leaves RR2 first.
        more(0, 1, "Pin");
        assertTrue(rows(0).get(0), rows(0).get(0).contains("RR1"));
        more(0, 0, "Archive");
        assertTrue(rows(0).get(0), rows(0).get(0).contains("RR2"));
        assertTrue(store.getModelByTrackNo("RR1").getArchived());
        showTab(1);
        more(1, 0, "Activate");
        assertFalse(store.getModelByTrackNo("RR1").getArchived());
        showTab(0);
        more(0, 0, "Edit memo");
        Intent memo = nextStarted(host, TrackEditMemoActivity.class);
        assertEquals("RR1", memo.getStringExtra("trackNo"));
        // Select from the menu enters edit mode with that row chosen, which shows as 1/2.
        more(0, 0, "Select");
        assertNotNull(findByText(host, "1/2"));
    }

    @Test
    public void swipingLeftDeletesAndRightArchivesOrActivates() throws Exception {
        saveTracked("RR1", "RR2");
        open();
        // RIGHT archives from the active tab and activates from the archived one, while LEFT
        // deletes; the first active row is RR2, the newer number.
        swipe(0, 0, ItemTouchHelper.RIGHT);
        assertTrue(store.getModelByTrackNo("RR2").getArchived());
        showTab(1);
        swipe(1, 0, ItemTouchHelper.RIGHT);
        assertFalse(store.getModelByTrackNo("RR2").getArchived());
        showTab(0);
        swipe(0, 0, ItemTouchHelper.LEFT);
        // Only rows that contain RR are counted, so other rows in the list do not change the
        // count.
        assertEquals(1, rows(0).stream().filter(row -> row.contains("RR")).count());
    }

    @Test
    public void aDeleteLeavesTheListAtOnceCanBeUndoneAndIsCommittedOtherwise() throws Exception {
        saveTracked("RR1", "RR2");
        open();
        more(0, 0, "Delete");
        // The deleted row leaves the list at once, but the store keeps it until the undo window
        // has passed.
        assertFalse(rows(0).get(0).contains("RR2"));
        assertNotNull(store.getModelByTrackNo("RR2"));
        tapText(host, "Undo");
        assertTrue(rows(0).get(0).contains("RR2"));

        more(0, 0, "Delete");
        // Five seconds of main-looper time let the undo window pass, after which only RR2's delete
        // is committed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(store.getModelByTrackNo("RR2"));
        assertNotNull(store.getModelByTrackNo("RR1"));
    }

    @Test
    public void aNumberAddedAgainWhileItsDeleteCanBeUndoneStays() throws Exception {
        saveTracked("RR1", "RR123456785CN");
        open();
        more(0, 0, "Delete");
        tapText(host, "Add");
        // While the delete of RR123456785CN can still be undone, the same number is added again
        // through the add page; after the window it remains in both the list and the store.
        Activity add = server.open(nextStarted(host, TrackInputActivity.class));
        type(add, R.id.input, "RR123456785CN");
        tap(add, R.id.submitButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(rows(0).get(0).contains("RR123456785CN"));
        assertNotNull(store.getModelByTrackNo("RR123456785CN"));
    }

    @Test
    public void activatingIsRefusedWhenTheActiveListIsFull() throws Exception {
        // 100 active numbers fill the list, and RR1 is archived; activating it is refused with
        // room for 0 more, so it stays archived.
        TrackingDALModel[] numbers = new TrackingDALModel[101];
        for (int i = 0; i < 100; i++) {
            numbers[i] = number("ZZ" + (100000000 + i) + "XX", true);
        }
        numbers[100] = number("RR1", true);
        numbers[100].setArchived(true);
        store.saveModels(numbers);
        open();
        showTab(1);
        swipe(1, 0, ItemTouchHelper.RIGHT);
        assertEquals("You track 100 active numbers; only 0 more can be activated.", ShadowToast.getTextOfLatestToast());
        assertTrue(store.getModelByTrackNo("RR1").getArchived());
    }

    @Test
    public void editModeSelectsCopiesAndDeletesWithConfirmation() throws Exception {
        saveTracked("RR1", "RR2", "RR3");
        open();
        // A long click enters edit mode with that row selected.
        row(0).performLongClick();
        settle();
        assertNotNull(findByText(host, "1/3"));
        tapText(host, "Select all");
        assertNotNull(findByText(host, "3/3"));
        tapText(host, "Copy");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy writes the selected numbers newest first, one per line, followed by a separator
        // line and a footer, and then leaves edit mode.
        assertEquals("RR3\nRR2\nRR1\n======================================\nPowered by www.parcelhub.example",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(findByText(host, "3/3"));

        row(0).performLongClick();
        // Rows 0 and 1 are RR3 and RR2; in edit mode this click adds RR2, so two numbers are
        // selected for delete.
        row(1).performClick();
        settle();
        tapText(host, "Delete");
        Intent confirm = answerDialog(host, confirmDialog -> confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()).intent;
        // The confirm's text travels in the MESSAGE extra; after OK, only RR1 remains.
        assertEquals("Delete 2 numbers?", confirm.getStringExtra("MESSAGE"));
        assertEquals(Collections.singletonList("RR1"), trackNos(store.queryAll()));

        row(0).performLongClick();
        settle();
        // Back leaves edit mode, so the 1/1 counter disappears.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertNull(findByText(host, "1/1"));
    }

    private static List<String> trackNos(List<TrackingDALModel> models) {
        List<String> trackNos = new ArrayList<>();
        models.forEach(model -> trackNos.add(model.getTrackNo()));
        return trackNos;
    }

    @Test
    public void theFilterChoiceAndTheAdvancedFilterFilterTheRows() throws Exception {
        // RR1 is read and has a carrier, while RR2 is unread and has none; so Unread keeps RR2,
        // and the advanced carrier filter keeps RR1.
        TrackingDALModel read = number("RR1", true);
        read.setHadRead(true);
        read.setFirstCarrier(3011);
        store.saveModels(read, number("RR2", true));
        open();
        tapText(host, "Filter");
        List<String> choices = new ArrayList<>();
        answerDialog(host, choice -> {
            for (int i = 0; i < choice.getListView().getAdapter().getCount(); i++) {
                choices.add(choice.getListView().getAdapter().getItem(i).toString());
            }
            choice.getListView().performItemClick(null, 1, 1);
        });
        assertEquals(List.of("All", "Unread", "Updated in the last 3 days", "Advanced"), choices);
        // While a filter is on, row 0 is a header that names it, so the numbers start at row 1.
        assertTrue(rows(0).get(0), rows(0).get(0).startsWith("Filter : Unread |"));
        assertTrue(rows(0).get(1).contains("RR2"));
        assertFalse(rows(0).get(2).contains("RR1"));
        // Cancel on the header clears the filter, and RR1 comes back.
        tapText(host, "Cancel");
        assertTrue(rows(0).get(1).contains("RR1"));

        tapText(host, "Filter");
        // Position 3, Advanced, opens a page for a result instead of filtering at once.
        answerDialog(host, choice -> choice.getListView().performItemClick(null, 3, 3));
        ShadowActivity.IntentForResult advanced = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(TrackAdvancedFilterActivity.class.getName(), advanced.intent.getComponent().getClassName());
        Activity filterPage = Robolectric.buildActivity(TrackAdvancedFilterActivity.class, advanced.intent).setup().get();
        ((Spinner) filterPage.findViewById(R.id.carrierSpinner)).setSelection(1);
        filterPage.findViewById(R.id.okButton).performClick();
        handBack(host, advanced.intent, filterPage);
        assertTrue(rows(0).get(0), rows(0).get(0).startsWith("Filter : Advanced |"));
        assertTrue(rows(0).get(1).contains("RR1"));
        assertFalse(rows(0).get(2).contains("RR2"));
    }

    @Test
    public void theSearchMenuOpensTheSearchPage() throws Exception {
        saveTracked("RR1");
        open();
        tapText(host, "Search");
        nextStarted(host, YQSearchActivity.class);
    }

    @Test
    public void tappingTheTrackTabAgainScrollsToTheFirstUnreadNumber() throws Exception {
        for (int i = 0; i <= 30; i++) {
            TrackingDALModel model = number("RR" + i, true);
            model.setHadRead(i != 20);
            store.saveModels(model);
        }
        // A screen closed before the tap leaves no count behind for a later one.
        startWithConsentGiven(Launcher.launcherIntent()).pause().stop().destroy();
        open();
        ((RecyclerView) host.findViewById(belmevo.app.R.id.bottom_view)).getChildAt(0).performClick();
        // Child 0 of the bottom bar is the track tab; tapping it while already on that tab scrolls
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // There are 31 rows, RR0 to RR30, newest first. RR20 is the only unread number and sits at
        // position 30 - 20 = 10.
        assertEquals(10, ((LinearLayoutManager) list(0).getLayoutManager()).findFirstVisibleItemPosition());

        // The tap was handled; a screen opened afterwards starts at the top.
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((LinearLayoutManager) list(0).getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void anOrderSyncThatInsertsNumbersShowsTheSyncedSnackbar() throws Exception {
        saveTracked("RR123456785CN");
        open();
        // A number sent for the sync account from another device arrives when that account signs
        // in, and the snackbar shows a count of 1.
        LocalServerRule.sendFromAnotherDevice(number("LX456789012DE", true), 1);
        TrackComponent.getInstance().getUserLoginManager().signIn(LocalServerRule.syncUser());
        LocalServerRule.await(() -> findByText(host, "1 numbers synced from your account") != null);
    }

    @Test
    public void afterAStartWhoseConfigServerGivesAnAdMixTheActiveListHoldsTheAdRow() throws Exception {
        saveTracked("RR1");
        open();
        // The first start fetches the config in the background; after waiting for its ad setting,
        // a second start builds its list with the ad.
        LocalServerRule.await(() -> YQApplication.getComponent().versionControl().getConfig().getAdmobConfig() != null);
        open();
        RecyclerView list = list(0);
        // The ad sits at position 1, after the only number, and the number still appears just
        // once.
        assertTrue(list.getChildAt(1) instanceof AdView);
        assertEquals(1, rows(0).stream().filter(row -> row.contains("RR1")).count());
    }

    @Test
    public void theUnreadCountIsLoggedOnEachStoreChange() {
        YQApplication.getComponent().trackingManager().saveModels(number("RR1", true), number("RR2", true));
        // Saving two numbers through the app component's tracking manager logs an entry under the
        // tag belmevo whose text ends in 2.
        assertTrue(ShadowLog.getLogsForTag("belmevo").stream().anyMatch(log -> log.msg.equals("event Track / 单号更新 / null / 2")));
    }

    @Test
    public void linksToTheTrackTabOpenTheCopySearchDonateAddAndResultPages() throws Exception {
        // Each link is passed as the intent that starts a fresh main screen, and the screen
        // forwards it to the matching page.
        open(link("belmevo://copy?trackNo=RR123456785CN"));
        Intent copy = nextStarted(host, CopyTrackNoActivity.class);
        assertEquals("RR123456785CN", copy.getStringExtra("trackNo"));
        ViewGroup copyPage = Robolectric.buildActivity(CopyTrackNoActivity.class, copy).setup().get().findViewById(android.R.id.content);
        assertEquals("RR123456785CN", ((TextView) copyPage.getChildAt(0)).getText().toString());

        open(link("belmevo://search"));
        nextStarted(host, YQSearchActivity.class);
        open(link("belmevo://donate"));
        Intent donate = shadowOf(host).getNextStartedActivity();
        // The donate link becomes an app link for the donate page, which the server rule then
        // opens.
        assertEquals(Uri.parse("app://donate.example/"), donate.getData());
        assertTrue(server.open(donate) instanceof DonateActivity);
        open(link("belmevo://track?trackNo=RR123456785CN"));
        Intent add = nextStarted(host, TrackInputActivity.class);
        assertEquals("RR123456785CN", add.getStringExtra("trackNo"));
        // The track link opens the add page while the number is unknown, and opens its result page
        // once the number is stored.
        saveTracked("RR123456785CN");
        open(link("belmevo://track?trackNo=RR123456785CN"));
        Intent result = nextStarted(host, TrackResultActivity.class);
        assertEquals("RR123456785CN", result.getStringExtra("trackNo"));
    }
}
