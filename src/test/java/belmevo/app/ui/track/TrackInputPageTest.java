package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import belmevo.app.LocalServerRule;
import belmevo.app.resource.keys.TrackInputTexts;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void keep(String... trackNos) {
        TrackingDALModel[] models = new TrackingDALModel[trackNos.length];
        for (int i = 0; i < trackNos.length; i++) {
            models[i] = new TrackingDALModel();
            models[i].setTrackNo(trackNos[i]);
            store.resetState(models[i]);
        }
        store.saveModels(models);
    }

    /** Opens the track list and taps its action named button, which opens the add page. */
    private void open(String button) {
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        idle();
        assertTrue(click(list.getWindow().getDecorView(), button));
        controller = Robolectric.buildActivity(TrackInputActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        page = controller.get();
        idle();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private EditText input() {
        return page.findViewById(R.id.input);
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The page the add page opened for requestCode, started from the intent it sent. */
    private <A extends Activity> A started(int requestCode, Class<A> cls, IntentForResult[] sent) {
        sent[0] = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(requestCode, sent[0].requestCode);
        A target = Robolectric.buildActivity(cls, new Intent(sent[0].intent)).setup().get();
        idle();
        return target;
    }

    /** Opens the picker or confirm of requestCode, taps its item (or, with item -1, OK), and hands its answer back. */
    private void answer(int requestCode, int item) {
        IntentForResult[] sent = new IntentForResult[1];
        Activity host = started(requestCode, YQFragmentActivity.class, sent);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (item < 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            dialog.getListView().performItemClick(null, item, item);
        }
        idle();
        reply(sent[0], host);
    }

    private void reply(IntentForResult sent, Activity target) {
        shadowOf(page).receiveResult(sent.intent, shadowOf(target).getResultCode(), shadowOf(target).getResultIntent());
        idle();
    }

    @Test
    public void opensEmptyFromTheListPrefilledFromItsLinkOrStraightIntoTheScanner() {
        open("Add");
        assertEquals("", input().getText().toString());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://add?trackNo=RR123456785CN"));
        assertEquals(TrackInputActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        page = Robolectric.buildActivity(TrackInputActivity.class, link).setup().get();
        assertEquals("RR123456785CN", input().getText().toString());

        keep("LX222222222DE");
        open("Scan");
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(scan, 0).activityInfo.name);
    }

    @Test
    public void theMultiLineModeIsRememberedAndLeftAfterItsConfirm() {
        open("Add");
        tap(R.id.multiLine);
        assertNull(page.findViewById(R.id.note));
        type(R.id.input, "RR123456785CN\nLX222222222DE");
        controller.pause().stop().destroy();

        open("Add");
        assertTrue(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());
        assertTrue((input().getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        tap(R.id.multiLine);
        assertTrue(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());
        answer(20002, -1);
        assertFalse(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());
        assertTrue(page.findViewById(R.id.note).isShown());
    }

    @Test
    public void cleaningKeepsTheNumbersOrSaysThereIsNone() {
        open("Add");
        type(R.id.input, "Sent: RR123456785CN, 1Z999AA10123456784 (2 parcels)!");
        tap(R.id.filterButton);
        assertEquals("RR123456785CN\n1Z999AA10123456784\n", input().getText().toString());

        type(R.id.input, "no numbers here");
        tap(R.id.filterButton);
        assertEquals("", input().getText().toString());
        assertEquals(TrackInputTexts.filterResultEmpty.getText(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theKeyboardSwitchesBetweenDigitsAndLetters() {
        open("Add");
        tap(R.id.digitsButton);
        assertEquals(InputType.TYPE_CLASS_NUMBER, input().getInputType() & InputType.TYPE_MASK_CLASS);
        tap(R.id.lettersButton);
        assertEquals(InputType.TYPE_CLASS_TEXT, input().getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void aScanIsAppendedOnANewLineAndCancellingTheListsScanLeaves() {
        open("Add");
        type(R.id.input, "LX222222222DE");
        assertTrue(click(page.getWindow().getDecorView(), "Scan"));
        IntentForResult[] sent = new IntentForResult[1];
        ScanActivity scanner = started(20001, ScanActivity.class, sent);
        EditText camera = (EditText) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        camera.setText("RR123456785CN");
        camera.onEditorAction(EditorInfo.IME_ACTION_DONE);
        reply(sent[0], scanner);
        assertEquals("LX222222222DE\nRR123456785CN", input().getText().toString());
        assertTrue(((CheckBox) page.findViewById(R.id.multiLine)).isChecked());

        keep("LX222222222DE");
        open("Scan");
        scanner = started(20001, ScanActivity.class, sent);
        scanner.onBackPressed();
        reply(sent[0], scanner);
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePickedCarrierAndTagApplyToTheAddedNumber() {
        open("Add");
        type(R.id.input, "RR123456785CN");
        type(R.id.note, "Shoes");
        tap(R.id.carrierButton);
        answer(10002, 1);
        assertEquals("Euro Parcel", ((TextView) page.findViewById(R.id.carrierButton)).getText().toString());
        tap(R.id.tagButton);
        answer(10004, 4);
        assertEquals("Gifts", ((TextView) page.findViewById(R.id.tagButton)).getText().toString());

        page.findViewById(R.id.submitButton).performClick();
        assertEquals(1021, TrackComponent.getInstance().getBackendTrackManager().getTrackMap().get("RR123456785CN").carrier);
        TrackingDALModel added = store.getModelByTrackNo("RR123456785CN");
        assertEquals("Shoes", added.getTrackNoAlias());
        assertEquals(Integer.valueOf(4), added.getTagType());
    }

    @Test
    public void oneNumberOpensItsResultSeveralCloseThePageAndMoreThanTenAskFirst() throws InterruptedException {
        open("Add");
        type(R.id.input, "RR123456785CN");
        tap(R.id.submitButton);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals("belmevo.app.ui.track.page.trackresult.TrackResultActivity", result.getComponent().getClassName());
        assertEquals("RR123456785CN", result.getStringExtra("trackNo"));
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getTrackRet() != null);
        assertEquals(Integer.valueOf(10), store.getModelByTrackNo("RR123456785CN").getPackageState());

        open("Add");
        type(R.id.input, "LX222222222DE\n1Z999AA10123456784");
        tap(R.id.submitButton);
        assertTrue(page.isFinishing());
        assertEquals(3, store.queryAll().size());

        open("Add");
        StringBuilder twelve = new StringBuilder();
        for (int i = 10; i < 22; i++) {
            twelve.append("CP0000000").append(i).append("FR\n");
        }
        type(R.id.input, twelve.toString());
        tap(R.id.submitButton);
        assertEquals(3, store.queryAll().size());
        answer(20003, -1);
        assertEquals(13, store.queryAll().size());
        assertEquals(null, store.getModelByTrackNo("CP000000020FR"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachRefusalShowsItsMessage() {
        String[] hundred = new String[100];
        for (int i = 0; i < 100; i++) {
            hundred[i] = "LX" + (1000000 + i) + "DE";
        }
        keep(hundred);
        open("Add");
        String[][] refused = {
                {"RR-123456785", TrackInputTexts.invalidInput.getText()},
                {"RR12345678901234567890123456789012345678901234567890", TrackInputTexts.trackNoTooLong.getText()},
                {" ", TrackInputTexts.noTrackNoFound.getText()},
        };
        for (String[] input : refused) {
            type(R.id.input, input[0]);
            tap(R.id.submitButton);
            assertEquals(input[0], input[1], ShadowToast.getTextOfLatestToast());
        }
        type(R.id.input, "RR123456785CN");
        type(R.id.note, new String(new char[201]).replace('\0', 'n'));
        tap(R.id.submitButton);
        assertEquals("A note can be at most 200 characters.", ShadowToast.getTextOfLatestToast());

        type(R.id.note, "");
        tap(R.id.submitButton);
        assertEquals("You have 100 numbers; only 0 more can be added.", ShadowToast.getTextOfLatestToast());
        assertNull(store.getModelByTrackNo("RR123456785CN"));
    }

    @Test
    public void backLeavesAndAPauseHidesTheKeyboard() {
        open("Add");
        InputMethodManager keyboard = page.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(input(), 0);
        controller.pause();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        controller.resume();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
