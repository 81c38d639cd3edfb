/*
 * Drives the add-numbers page as the list fragment opens it from its Add or Scan action. It checks
 * what the page prefills, how it edits and cleans input, which pickers it opens, and what a submit
 * stores. open() hosts TrackMainFragment in a bare activity, taps the named action and starts the
 * intent that was sent; the controller and page go into fields that input(), started() and
 * answer() read. keep() puts numbers into the store beforehand. Pickers and confirms are answered
 * through answerDialog and handBack, and each is identified by the request code it used.
 */
package belmevo.app.ui.track;

import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.handBack;
import static belmevo.app.Screens.newNumber;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.settle;
import static belmevo.app.Screens.start;
import static belmevo.app.Screens.tap;
import static belmevo.app.Screens.tapText;
import static belmevo.app.Screens.type;
import static belmevo.app.Screens.windowContent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import belmevo.app.LocalServerRule;
import belmevo.app.resource.keys.TrackInputTexts;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
import scanner.ScanActivity;

/** The add-numbers page as the track list opens it (10005), against the local server. */
@RunWith(RobolectricTestRunner.class)
public class TrackInputPageTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private TrackingManager store;
    private ActivityController<TrackInputActivity> controller;
    private TrackInputActivity page;

    @Before
    public void setUp() {
        store = TrackComponent.getInstance().getTrackingStore();
    }

    private void keep(String... trackNos) {
        // All numbers go into one saveModels call; newNumber builds each model against the same
        // store.
        store.saveModels(Arrays.stream(trackNos).map(trackNo -> newNumber(store, trackNo)).toArray(TrackingDALModel[]::new));
    }

    /** Opens the track list and taps its action named button, which opens the add page. */
    private void open(String button) {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        settle();
        tapText(list, button);
        // Whatever activity the list started is launched as TrackInputActivity, so this only works
        // if the tapped action started the add page.
        controller = start(TrackInputActivity.class, shadowOf(list).getNextStartedActivity());
        page = controller.get();
        settle();
    }

    private EditText input() {
        return page.findViewById(R.id.input);
    }

    /** The page the add page opened for requestCode, started from the intent it sent. */
    private <A extends Activity> A started(int requestCode, Class<A> cls, IntentForResult[] sent) {
        // The sent request is written through a one-element array, so the caller can later hand
        // the scanner's result back to the same intent.
        sent[0] = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(requestCode, sent[0].requestCode);
        A target = start(cls, new Intent(sent[0].intent)).get();
        settle();
        return target;
    }

    /** Answers the picker or confirm of requestCode: taps its item or, with item -1, OK. */
    private void answer(int requestCode, int item) {
        // An item below zero means the OK button; any other value performs a click on that list
        // position with a null view.
        assertEquals(requestCode, answerDialog(page, dialog -> {
            if (item < 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else {
                dialog.getListView().performItemClick(null, item, item);
            }
        }).requestCode);
    }

    @Test
    public void opensEmptyFromTheListPrefilledFromItsLinkOrStraightIntoTheScanner() {
        open("Add");
        assertEquals("", input().getText().toString());

        // A VIEW link that carries the number as a query parameter must resolve through the
        // manifest to the add page and prefill the field.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://add?trackNo=RR123456785CN"));
        assertEquals(TrackInputActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        page = Robolectric.buildActivity(TrackInputActivity.class, link).setup().get();
        assertEquals("RR123456785CN", input().getText().toString());

        // A stored number is saved first; the list is then expected to offer Scan, and the add
        // page it opens at once sends an intent that resolves to the scanner.
        keep("LX222222222DE");
        open("Scan");
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(scan, 0).activityInfo.name);
    }

    @Test
    public void theMultiLineModeIsRememberedAndLeftAfterItsConfirm() {
        open("Add");
        tap(page, R.id.multiLine);
        // Multi-line mode removes the note field.
        assertNull(page.findViewById(R.id.note));
        type(page, R.id.input, "RR123456785CN\nLX222222222DE");
        // Destroying the page ends this instance, so the next open has to read the multi-line mode
        // back from what the page stored.
        controller.pause().stop().destroy();

        open("Add");
        assertTrue(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());
        assertTrue((input().getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        tap(page, R.id.multiLine);
        // Tapping to leave multi-line mode does not uncheck the box yet. A confirm with request
        // code 20002 comes first, and only OK unchecks it and brings the note back.
        assertTrue(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());
        answer(20002, -1);
        assertFalse(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());
        assertTrue(page.findViewById(R.id.note).isShown());
    }

    @Test
    public void cleaningKeepsTheNumbersOrSaysThereIsNone() {
        open("Add");
        // The expected result keeps the two numbers, each ended by a newline, and drops the rest
        // of the sentence, including the bracketed count.
        type(page, R.id.input, "Sent: RR123456785CN, 1Z999AA10123456784 (2 parcels)!");
        tap(page, R.id.filterButton);
        assertEquals("RR123456785CN\n1Z999AA10123456784\n", input().getText().toString());

        type(page, R.id.input, "no numbers here");
        tap(page, R.id.filterButton);
        // When no number is found, the field is emptied and the toast says so.
        assertEquals("", input().getText().toString());
        assertEquals(TrackInputTexts.filterResultEmpty.getText(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theKeyboardSwitchesBetweenDigitsAndLetters() {
        open("Add");
        tap(page, R.id.digitsButton);
        // Only the class bits of the input type are compared, masked with TYPE_MASK_CLASS, so
        // flags such as multi-line do not affect the check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, input().getInputType() & InputType.TYPE_MASK_CLASS);
        tap(page, R.id.lettersButton);
        assertEquals(InputType.TYPE_CLASS_TEXT, input().getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void aScanIsAppendedOnANewLineAndCancellingTheListsScanLeaves() {
        open("Add");
        type(page, R.id.input, "LX222222222DE");
        tapText(page, "Scan");
        IntentForResult[] sent = new IntentForResult[1];
        // The scanner is started for request code 20001; in tests its window content is an
        // EditText, and the DONE action returns the typed text as the scan.
        ScanActivity scanner = started(20001, ScanActivity.class, sent);
        EditText camera = windowContent(scanner);
        camera.setText("RR123456785CN");
        camera.onEditorAction(EditorInfo.IME_ACTION_DONE);
        handBack(page, sent[0].intent, scanner);
        // The scan lands on a new line after the existing text, and two lines switch the page into
        // multi-line mode.
        assertEquals("LX222222222DE\nRR123456785CN", input().getText().toString());
        assertTrue(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());

        keep("LX222222222DE");
        open("Scan");
        scanner = started(20001, ScanActivity.class, sent);
        // When the page was opened straight into the scanner, cancelling the scan finishes the add
        // page as well.
        scanner.onBackPressed();
        handBack(page, sent[0].intent, scanner);
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePickedCarrierAndTagApplyToTheAddedNumber() {
        open("Add");
        type(page, R.id.input, "RR123456785CN");
        type(page, R.id.note, "Shoes");
        tap(page, R.id.carrierButton);
        // The carrier picker uses request code 10002 and the tag picker 10004; position 1 and
        // position 4 are chosen, and their labels are checked.
        answer(10002, 1);
        assertEquals("Euro Parcel", ((TextView) page.findViewById(R.id.carrierButton)).getText().toString());
        tap(page, R.id.tagButton);
        answer(10004, 4);
        assertEquals("Gifts", ((TextView) page.findViewById(R.id.tagButton)).getText().toString());

        page.findViewById(R.id.submitButton).performClick();
        // Right after submit, without settling, the backend track map already holds the number
        // with carrier 1021, and the stored model has the note and tag 4.
        assertEquals(1021, TrackComponent.getInstance().getBackendTrackManager().getTrackMap().get("RR123456785CN").carrier);
        TrackingDALModel added = store.getModelByTrackNo("RR123456785CN");
        assertEquals("Shoes", added.getTrackNoAlias());
        assertEquals(Integer.valueOf(4), added.getTagType());
    }

    @Test
    public void oneNumberOpensItsResultSeveralCloseThePageAndMoreThanTenAskFirst() throws InterruptedException {
        open("Add");
        type(page, R.id.input, "RR123456785CN");
        tap(page, R.id.submitButton);
        // A single number opens its result page with the number as extra; background tracking then
        // fills its track result and sets package state 10.
        Intent result = nextStarted(page, TrackResultActivity.class);
        assertEquals("RR123456785CN", result.getStringExtra("trackNo"));
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getTrackRet() != null);
        assertEquals(Integer.valueOf(10), store.getModelByTrackNo("RR123456785CN").getPackageState());

        open("Add");
        type(page, R.id.input, "LX222222222DE\n1Z999AA10123456784");
        tap(page, R.id.submitButton);
        assertTrue(page.isFinishing());
        // Two more numbers make three stored; with several numbers the page closes instead of
        // opening a result.
        assertEquals(3, store.queryAll().size());

        open("Add");
        StringBuilder twelve = new StringBuilder();
        // Builds twelve numbers, from CP000000010FR to CP000000021FR, each followed by a newline.
        for (int i = 10; i < 22; i++) {
            twelve.append("CP0000000").append(i).append("FR\n");
        }
        type(page, R.id.input, twelve.toString());
        tap(page, R.id.submitButton);
        // More than ten numbers wait for a confirm with request code 20003, and nothing is stored
        // before OK. After OK the count rises from 3 to 13, so ten are added and CP000000020FR is
        // not among them.
        assertEquals(3, store.queryAll().size());
        answer(20003, -1);
        assertEquals(13, store.queryAll().size());
        assertEquals(null, store.getModelByTrackNo("CP000000020FR"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachRefusalShowsItsMessage() {
        // Fills the store with exactly 100 numbers, LX1000000DE to LX1000099DE, so the last submit
        // hits the limit with room for 0 more.
        String[] hundred = new String[100];
        for (int i = 0; i < 100; i++) {
            hundred[i] = "LX" + (1000000 + i) + "DE";
        }
        keep(hundred);
        open("Add");
        // A hyphen, a 52-character number and a lone space each trigger a different refusal.
        String[][] refused = {
                {"RR-123456785", TrackInputTexts.invalidInput.getText()},
                {"RR12345678901234567890123456789012345678901234567890", TrackInputTexts.trackNoTooLong.getText()},
                {" ", TrackInputTexts.noTrackNoFound.getText()},
        };
        for (String[] input : refused) {
            type(page, R.id.input, input[0]);
            tap(page, R.id.submitButton);
            // The input is passed as the assertion message, so a failure names the row that caused
            // it.
            assertEquals(input[0], input[1], ShadowToast.getTextOfLatestToast());
        }
        type(page, R.id.input, "RR123456785CN");
        // A 201-character note is refused before the count limit is checked, because its toast is
        // the one shown even with the store full.
        type(page, R.id.note, new String(new char[201]).replace('\0', 'n'));
        tap(page, R.id.submitButton);
        assertEquals("A note can be at most 200 characters.", ShadowToast.getTextOfLatestToast());

        type(page, R.id.note, "");
        tap(page, R.id.submitButton);
        assertEquals("You have 100 numbers; only 0 more can be added.", ShadowToast.getTextOfLatestToast());
        // The number refused for the count limit must not have been stored.
        assertNull(store.getModelByTrackNo("RR123456785CN"));
    }

    @Test
    public void backLeavesAndAPauseHidesTheKeyboard() {
        open("Add");
        InputMethodManager keyboard = page.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(input(), 0);
        // Pausing hides the soft keyboard that was just shown; the page is resumed before back so
        // the key reaches a running page.
        controller.pause();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        controller.resume();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
