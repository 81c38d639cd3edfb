package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.LocalServerRule;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.editmemo.TrackEditMemoActivity;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/** The edit-memo page as the track list's row menu opens it (10003), against the local server. */
@RunWith(RobolectricTestRunner.class)
public class TrackEditMemoPageTest {
    private static final String NO = "RR123456785CN";
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private TrackingManager store;
    private ActivityController<TrackEditMemoActivity> controller;
    private TrackEditMemoActivity page;

    @Before
    public void keepOneNumber() {
        store = TrackComponent.getInstance().getTrackingStore();
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(NO);
        store.resetState(model);
        model.setTrackNoAlias("Shoes");
        model.setTagType(2);
        store.saveModels(model);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Signs in through the account stand-in; returns the account's user id. */
    private String signIn() throws InterruptedException {
        UserComponent component = UserComponent.getInstance();
        server.server.accounts.add("memo@mail.example", "secret12");
        component.getAnalyticsSession().add(component.getAccountApi().signInWithCode("memo@mail.example", "secret12",
                null, response -> { }, error -> { }));
        LocalServerRule.await(component.getUserLoginManager()::isLoggedIn);
        return component.getUserLoginManager().getUserModel().getUserId();
    }

    /** Opens the track list, picks "Edit memo" in its row's more menu and starts the page it sent; signed in, waits for the detail. */
    private void open() throws InterruptedException {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        idle();
        list.findViewById(R.id.more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        controller = Robolectric.buildActivity(TrackEditMemoActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        page = controller.get();
        if (UserComponent.getInstance().getUserLoginManager().isLoggedIn()) {
            LocalServerRule.await(() -> page.findViewById(R.id.detailGroup).isShown());
        }
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private static String repeat(int count) {
        return new String(new char[count]).replace('\0', 'a');
    }

    /** Takes the picker or confirm the page opened for requestCode, taps its item (-1: OK) and hands its answer back. */
    private void answer(int requestCode, int item) {
        IntentForResult sent = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(requestCode, sent.requestCode);
        Activity host = Robolectric.buildActivity(YQFragmentActivity.class, new Intent(sent.intent)).setup().get();
        idle();
        ListView items = host.findViewById(android.R.id.list);
        if (items == null) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            items = dialog.getListView();
            if (item < 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        if (item >= 0) {
            items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        }
        idle();
        shadowOf(page).receiveResult(sent.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        idle();
    }

    @Test
    public void theStoredNoteAndTagShowAndTheServersDetailLoadsOnceUnlessTheNumberIsGone() throws InterruptedException {
        open();
        assertEquals("Shoes", text(R.id.note));
        assertEquals("Electronics", text(R.id.tagButton));
        assertFalse(page.findViewById(R.id.detailGroup).isShown());

        TrackEditMemoActivity gone = Robolectric.buildActivity(TrackEditMemoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackEditMemoActivity.class).putExtra("trackNo", "LX222222222DE")).setup().get();
        assertTrue(gone.isFinishing());

        Map<String, Object> detail = new HashMap<>(Map.of("id", "d9", "userId", signIn(), "trackNo", NO,
                "name", "Running shoes", "alias", "ORDER-7", "date", "2024-05-01", "type", 2));
        server.server.details.stored.put("d9", detail);
        open();
        assertEquals("Running shoes", text(R.id.detailName));
        assertEquals("ORDER-7", text(R.id.detailAlias));
        assertEquals("2024-05-01", text(R.id.detailDate));
        assertEquals("Marketplace", text(R.id.typeButton));
        type(R.id.detailName, "Trail shoes");
        controller.pause().stop().restart().start().resume();
        assertNull(page.getViewModel().getPendingRequest().get());
        assertEquals("Trail shoes", text(R.id.detailName));
    }

    @Test
    public void aPickedTypeAndTagShow() throws InterruptedException {
        signIn();
        open();
        tap(R.id.typeButton);
        answer(20001, 2);
        assertEquals("Auction", text(R.id.typeButton));
        tap(R.id.tagButton);
        answer(10004, 4);
        assertEquals("Gifts", text(R.id.tagButton));
    }

    @Test
    public void aSaveStoresLocallyOrOnTheServerAndEachRefusalShowsItsMessage() throws InterruptedException {
        open();
        type(R.id.note, "Boots");
        tap(R.id.saveButton);
        assertTrue(page.isFinishing());
        assertEquals("Boots", store.getModelByTrackNo(NO).getTrackNoAlias());

        signIn();
        open();
        String[][] refused = {
                {String.valueOf(R.id.note), repeat(201), "A note can be at most 200 characters."},
                {String.valueOf(R.id.detailName), repeat(501), "A name can be at most 500 characters."},
                {String.valueOf(R.id.detailAlias), repeat(101), "An alias can be at most 100 characters."},
                {String.valueOf(R.id.detailAlias), "Bestellung-Nr-ä", "An alias holds only letters, digits and common symbols."},
        };
        for (String[] input : refused) {
            type(Integer.parseInt(input[0]), input[1]);
            tap(R.id.saveButton);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            type(Integer.parseInt(input[0]), "");
        }
        type(R.id.note, "Sneakers");
        type(R.id.detailName, "Trail shoes");
        type(R.id.detailAlias, "ORDER-7");
        type(R.id.detailDate, "2024-05-01");
        tap(R.id.saveButton);
        LocalServerRule.await(page::isFinishing);
        assertEquals("Sneakers", store.getModelByTrackNo(NO).getTrackNoAlias());
        Map<String, Object> saved = server.server.details.stored.values().iterator().next();
        assertEquals("Trail shoes", saved.get("name"));
        assertEquals("ORDER-7", saved.get("alias"));
        assertEquals("2024-05-01", saved.get("date"));

        open();
        server.server.details.stored.clear();
        type(R.id.note, "Sandals");
        tap(R.id.saveButton);
        LocalServerRule.await(() -> "This shipment detail no longer exists.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals("Sneakers", store.getModelByTrackNo(NO).getTrackNoAlias());
    }

    @Test
    public void backAsksBeforeDiscardingClosesWhenUnchangedAndCancelsASave() throws InterruptedException {
        open();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        open();
        type(R.id.note, "Boots");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        answer(20002, -1);
        assertTrue(page.isFinishing());
        assertEquals("Shoes", store.getModelByTrackNo(NO).getTrackNoAlias());

        signIn();
        open();
        type(R.id.note, "Boots");
        page.findViewById(R.id.saveButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(300);
        idle();
        assertFalse(page.isFinishing());
        assertEquals("Shoes", store.getModelByTrackNo(NO).getTrackNoAlias());
    }
}
