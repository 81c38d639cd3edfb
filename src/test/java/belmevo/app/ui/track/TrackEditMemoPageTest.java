/*
 * Exercises the memo editor for one stored tracking number, always reached the way a user reaches
 * it: through the list fragment's row menu. The @Before method stores the number with a note and a
 * tag. open() builds the list host, performs the menu item and starts the intent the list sent;
 * when an account is signed in, it also waits for the server's detail section to show. Tests sign
 * in partway through and call open() again. In this way one page covers the signed-out local save
 * and the signed-in server save, the validation toasts and both back paths.
 */
package belmevo.app.ui.track;

import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.handBack;
import static belmevo.app.Screens.newNumber;
import static belmevo.app.Screens.settle;
import static belmevo.app.Screens.start;
import static belmevo.app.Screens.tap;
import static belmevo.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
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
    /**
     * The one number every test stores and edits; the detail put on the server carries the same
     * number so the page matches it.
     */
    private static final String NO = "RR123456785CN";
    private static final String EMAIL = "memo@mail.example";
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private TrackingManager store;
    /**
     * Kept so a test can drive the page's lifecycle, such as stop and restart, after open().
     */
    private ActivityController<TrackEditMemoActivity> controller;
    private TrackEditMemoActivity page;

    @Before
    public void keepOneNumber() {
        store = TrackComponent.getInstance().getTrackingStore();
        TrackingDALModel model = newNumber(store, NO);
        // The note and tag type 2 seeded here are what the first test expects to see as the note
        // text and the tag button label.
        model.setTrackNoAlias("Shoes");
        model.setTagType(2);
        store.saveModels(model);
    }

    /** Opens the track list, picks "Edit memo" in its row's more menu and starts the page it sent; signed in, waits for the detail. */
    private void open() throws InterruptedException {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A bare AppCompatActivity hosts TrackMainFragment instead of the main screen; commitNow
        // attaches the fragment synchronously, and settle() then lets it load the stored row.
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        settle();
        list.findViewById(R.id.more).performClick();
        // Performs the popup item whose id is 0; whatever activity that queued is then started as
        // TrackEditMemoActivity.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        controller = start(TrackEditMemoActivity.class, shadowOf(list).getNextStartedActivity());
        page = controller.get();
        // The detail group only fills after the server answers, so signed-out opens skip this
        // wait; the first test shows the group stays hidden for them.
        if (UserComponent.getInstance().getUserLoginManager().isLoggedIn()) {
            LocalServerRule.await(() -> page.findViewById(R.id.detailGroup).isShown());
        }
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String repeat(int count) {
        // A new char array holds only NUL characters, and each is replaced by 'a'; so repeat(201)
        // gives 201 letters, one more than the note limit.
        return new String(new char[count]).replace('\0', 'a');
    }

    @Test
    public void theStoredNoteAndTagShowAndTheServersDetailLoadsOnceUnlessTheNumberIsGone() throws InterruptedException {
        open();
        assertEquals("Shoes", text(R.id.note));
        assertEquals("Electronics", text(R.id.tagButton));
        assertFalse(page.findViewById(R.id.detailGroup).isShown());

        // A number that was never stored: the page finishes itself right after setup.
        TrackEditMemoActivity gone = Robolectric.buildActivity(TrackEditMemoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackEditMemoActivity.class).putExtra("trackNo", "LX222222222DE")).setup().get();
        assertTrue(gone.isFinishing());

        String user = server.addAccountAndSignIn(EMAIL).getUserId();
        // The detail belongs to the signed-in user and the stored number; its type 2 is what the
        // page shows on the type button.
        Map<String, Object> detail = new HashMap<>(Map.of("id", "d9", "userId", user, "trackNo", NO,
                "name", "Running shoes", "alias", "ORDER-7", "date", "2024-05-01", "type", 2));
        server.server.details.stored.put("d9", detail);
        open();
        assertEquals("Running shoes", text(R.id.detailName));
        assertEquals("ORDER-7", text(R.id.detailAlias));
        assertEquals("2024-05-01", text(R.id.detailDate));
        assertEquals("Marketplace", text(R.id.typeButton));
        type(page, R.id.detailName, "Trail shoes");
        // Takes the page through stop and restart. The pending request being null afterwards shows
        // the detail was not fetched again, and the typed name survives instead of being replaced
        // by the server's value.
        controller.pause().stop().restart().start().resume();
        assertNull(page.getViewModel().getPendingRequest().get());
        assertEquals("Trail shoes", text(R.id.detailName));
    }

    @Test
    public void aPickedTypeAndTagShow() throws InterruptedException {
        server.addAccountAndSignIn(EMAIL);
        open();
        tap(page, R.id.typeButton);
        // The type button starts a picker for a result rather than a dialog; the test runs that
        // picker itself in a YQFragmentActivity and hands its result back to the page.
        IntentForResult types = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(20001, types.requestCode);
        Activity host = start(YQFragmentActivity.class, new Intent(types.intent)).get();
        ListView items = host.findViewById(android.R.id.list);
        // Clicks the picker row at position 2; the label checked after the hand-back belongs to
        // that row.
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        settle();
        handBack(page, types.intent, host);
        assertEquals("Auction", text(R.id.typeButton));
        tap(page, R.id.tagButton);
        // The tag picker is a dialog with request code 10004; position 4 is tapped, and the next
        // line checks its label.
        assertEquals(10004, answerDialog(page, tags -> tags.getListView().performItemClick(null, 4, 4)).requestCode);
        assertEquals("Gifts", text(R.id.tagButton));
    }

    @Test
    public void aSaveStoresLocallyOrOnTheServerAndEachRefusalShowsItsMessage() throws InterruptedException {
        // The first open is signed out, so a save only writes the note to the local store and
        // finishes the page at once.
        open();
        type(page, R.id.note, "Boots");
        tap(page, R.id.saveButton);
        assertTrue(page.isFinishing());
        assertEquals("Boots", store.getModelByTrackNo(NO).getTrackNoAlias());

        server.addAccountAndSignIn(EMAIL);
        open();
        // Each row holds a view id as text, the value typed into that view and the toast expected.
        // The lengths are one over each limit (201, 501, 101); the last row breaks the alias
        // character rule instead.
        String[][] refused = {
                {String.valueOf(R.id.note), repeat(201), "A note can be at most 200 characters."},
                {String.valueOf(R.id.detailName), repeat(501), "A name can be at most 500 characters."},
                {String.valueOf(R.id.detailAlias), repeat(101), "An alias can be at most 100 characters."},
                {String.valueOf(R.id.detailAlias), "Bestellung-Nr-ä", "An alias holds only letters, digits and common symbols."},
        };
        for (String[] input : refused) {
            type(page, Integer.parseInt(input[0]), input[1]);
            tap(page, R.id.saveButton);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            // Clearing the field before the next row means each refusal comes from its own input
            // alone.
            type(page, Integer.parseInt(input[0]), "");
        }
        type(page, R.id.note, "Sneakers");
        type(page, R.id.detailName, "Trail shoes");
        type(page, R.id.detailAlias, "ORDER-7");
        type(page, R.id.detailDate, "2024-05-01");
        tap(page, R.id.saveButton);
        // Signed in, the save goes to the server, so the page finishes asynchronously and the test
        // has to wait for it.
        LocalServerRule.await(page::isFinishing);
        assertEquals("Sneakers", store.getModelByTrackNo(NO).getTrackNoAlias());
        // The first stored value is taken as the saved detail, so the server is expected to hold
        // exactly one.
        Map<String, Object> saved = server.server.details.stored.values().iterator().next();
        assertEquals("Trail shoes", saved.get("name"));
        assertEquals("ORDER-7", saved.get("alias"));
        assertEquals("2024-05-01", saved.get("date"));

        open();
        // Clearing the server after the page has loaded makes the save hit a missing detail; the
        // page shows that message, stays open, and the local note keeps its previous value.
        server.server.details.stored.clear();
        type(page, R.id.note, "Sandals");
        tap(page, R.id.saveButton);
        LocalServerRule.await(() -> "This shipment detail no longer exists.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals("Sneakers", store.getModelByTrackNo(NO).getTrackNoAlias());
    }

    @Test
    public void backAsksBeforeDiscardingClosesWhenUnchangedAndCancelsASave() throws InterruptedException {
        open();
        // With nothing changed, back closes without asking.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        open();
        type(page, R.id.note, "Boots");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        // A change makes back raise a discard confirm with request code 20002; confirming it
        // finishes the page without saving, so the seeded note remains.
        assertEquals(20002, answerDialog(page, discard -> discard.getButton(AlertDialog.BUTTON_POSITIVE).performClick()).requestCode);
        assertTrue(page.isFinishing());
        assertEquals("Shoes", store.getModelByTrackNo(NO).getTrackNoAlias());

        server.addAccountAndSignIn(EMAIL);
        open();
        type(page, R.id.note, "Boots");
        // No settle() after the click, so the save is still running and its progress dialog is
        // showing when back is pressed.
        page.findViewById(R.id.saveButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Waits past the point where the save would have completed, then drains the main looper;
        // the cancelled save must neither finish the page nor store the note.
        Thread.sleep(300);
        settle();
        assertFalse(page.isFinishing());
        assertEquals("Shoes", store.getModelByTrackNo(NO).getTrackNoAlias());
    }
}
