/*
 * Drives the track result page under Robolectric: tapRow stores a number, starts the launcher with
 * consent given, waits until the server has tracked it, taps its row in the track list and returns
 * the intent that tap started, which open then launches as the page under test. Tests read the
 * page's list as one " | "-joined string, tap labels by text and check the intents, dialogs,
 * toasts and store changes that follow. The store is the TrackComponent singleton that the app
 * itself reads, so a number saved or changed here is what the page shows, and a second open in one
 * test sees everything the first left behind.
 */
package belmevo.app.ui.track;

import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.findByText;
import static belmevo.app.Screens.newNumber;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.settle;
import static belmevo.app.Screens.startWithConsentGiven;
import static belmevo.app.Screens.tapText;
import static belmevo.app.Screens.textsSeparated;
import static belmevo.app.Screens.windowContent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Date;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.base.view.DeliveredRibbonPrompt;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackfeedback.TrackFeedbackActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultDialog;
import belmevo.app.ui.track.trackcode.QRCodeActivity;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;

/**
 * The result page as the track list opens it (10001), for numbers the app stores and the stand-in
 * server tracks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TrackResultPageTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    /**
     * Taken from the same singleton the app reads, so saving here is how a test puts a number in
     * front of the track list and the page.
     */
    private final TrackingManager store = TrackComponent.getInstance().getTrackingStore();
    /**
     * Replaced by every open, so taps and rows() always act on the page opened last.
     */
    private TrackResultActivity page;

    /** Stores the number, lets the track list track it and taps its row: the page it opens. */
    private Intent tapRow(String trackNo) throws Exception {
        // Saved before the launcher starts, so the track list loads the number on its first pass
        // and tracks it.
        store.saveModels(newNumber(store, trackNo));
        Activity main = startWithConsentGiven(Launcher.launcherIntent()).get();
        // Waits until a track result is stored, since the page's rows are built from that result.
        LocalServerRule.await(() -> store.getModelByTrackNo(trackNo).getTrackRet() != null);
        // Lets posted UI work run so the list has drawn the row before it is searched.
        settle();
        View row = findByText(main, trackNo);
        // findByText returns the view holding the text, not the row; this climbs parents until it
        // reaches the first one with a click listener, which is the row itself.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Returns the started intent without launching it, so tests can either start it themselves
        // or inspect it first.
        return shadowOf(main).getNextStartedActivity();
    }

    private void open(String trackNo) throws Exception {
        page = (TrackResultActivity) Launcher.start(tapRow(trackNo)).get();
    }

    private String rows() {
        // The list's texts joined with a trailing separator, e.g. "RR123456785CN | Post Express |
        // ... | Deals on shipping |".
        return textsSeparated(page.findViewById(R.id.recyclerView));
    }

    /** The fragment that shows dialog on its dialog page. */
    private static Fragment shownBy(AlertDialog dialog) {
        // Takes the owner activity's first fragment, so this holds only while the dialog's
        // fragment is the only one there.
        return ((FragmentActivity) dialog.getOwnerActivity()).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsNumberCarrierStateAndEventsNewestFirstOrTheNotFoundState() throws Exception {
        open("RR123456785CN");
        assertEquals("RR123456785CN | Post Express | Change carrier | In transit | About these results"
                + " | 2024-05-03 09:10 Guangzhou | Departed from the sorting centre"
                + " | 2024-05-02 18:40 Shenzhen | Accepted by the carrier | Deals on shipping |", rows());
        // Opening the page marks the number as read in the store.
        assertTrue(store.getModelByTrackNo("RR123456785CN").getHadRead());

        // A number the server cannot find shows "Not found" both as the state and as a result row,
        // and no carrier name.
        open("ZZ000000000XX");
        assertEquals("ZZ000000000XX | Change carrier | Not found | About these results | Not found"
                + " | Why is my number not found? | Deals on shipping |", rows());
    }

    @Test
    public void noticeOpensAndItsCloseReturnsToThePage() throws Exception {
        open("RR123456785CN");
        tapText(page, "About these results");
        // answerDialog hands the shown dialog to the lambda and returns an object whose
        // requestCode identifies which dialog it was.
        assertEquals(20009, answerDialog(page, notice -> {
            assertTrue(shownBy(notice) instanceof TrackResultDialog);
            assertNotNull(findByText(notice.getWindow().getDecorView(), "About tracking results"));
            notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }).requestCode);
        // Closing the notice dismisses only the dialog and leaves the page running.
        assertFalse(page.isFinishing());
    }

    @Test
    public void reportHelpShareQrCodeAndDealsOpenTheirPages() throws Exception {
        open("RR123456785CN");
        ShadowActivity shadow = shadowOf(page);
        tapText(page, "Report a problem");
        assertNotNull(findByText(Launcher.start(nextStarted(page, TrackFeedbackActivity.class)).get(), "RR123456785CN"));

        tapText(page, "Help");
        // Resolved through the package manager, so the check holds whether the intent names the
        // class directly or only matches its filter.
        assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity()
                .resolveActivity(page.getPackageManager()).getClassName());

        tapText(page, "Share");
        // The started intent carries the real share intent as its EXTRA_INTENT extra, as a chooser
        // does.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Follow my parcel:  \nhttps://www.tracker.example/?nums=RR123456785CN", share.getStringExtra(Intent.EXTRA_TEXT));
        // With checkActivities on, Robolectric fails a start that no activity resolves, so the
        // second Share reaches the page's no-handler path and shows the toast; switching it off
        // afterwards lets later starts succeed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapText(page, "Share");
        assertEquals("No app can share this.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tapText(page, "QR code");
        Activity qrCode = Launcher.start(shadow.getNextStartedActivity()).get();
        assertTrue(qrCode instanceof QRCodeActivity);
        // The QR page's window content is the ImageView itself; its pixels are decoded with ZXing
        // to prove the code encodes the number.
        Bitmap code = ((BitmapDrawable) ((ImageView) windowContent(qrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("RR123456785CN", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        tapText(page, "Deals on shipping");
        Intent deals = shadow.getNextStartedActivity();
        assertEquals(YQMainActivity.class.getName(), page.getPackageManager().resolveActivity(deals, 0).activityInfo.name);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheNumberAndClosesThePage() throws Exception {
        open("RR123456785CN");
        tapText(page, "Delete");
        // The negative button keeps both the number and the page.
        assertEquals(20006, answerDialog(page, confirm -> {
            assertTrue(shownBy(confirm) instanceof ConfirmDialogFragment);
            confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }).requestCode);
        assertNotNull(store.getModelByTrackNo("RR123456785CN"));
        assertFalse(page.isFinishing());

        tapText(page, "Delete");
        // The positive button deletes the number and then finishes the page.
        assertEquals(20006, answerDialog(page, confirm -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()).requestCode);
        assertNull(store.getModelByTrackNo("RR123456785CN"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void anUnreadDeliveredNumberPlaysTheRibbon() throws Exception {
        // Animations play in time, as on a device, so the ribbon stays while it plays.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1);
        // The row is tapped before frames are paused, because loading and drawing the track list
        // needs them.
        Intent opened = tapRow("1Z999AA10123456784");
        // With frames paused the ribbon animation cannot run to its end and remove its view before
        // the check below.
        ShadowChoreographer.setPaused(true);
        page = (TrackResultActivity) Launcher.start(opened).get();
        boolean shown = false;
        // The ribbon is added to the window manager as its own view, outside the page's content,
        // so it is looked for there.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(page.getWindowManager())).getViews()) {
            shown |= view instanceof DeliveredRibbonPrompt;
        }
        assertTrue(shown);
    }

    @Test
    public void stateAndNotFoundTipsOpenTheWebPageOfTheirState() throws Exception {
        open("RR123456785CN");
        tapText(page, "In transit");
        Intent states = shadowOf(page).getNextStartedActivity();
        assertEquals("What the states mean", states.getStringExtra("title"));
        Activity web = Launcher.start(states).get();
        // The state name is sent as the URL fragment of the states page.
        assertEquals("https://www.parcelsite.example/v5/en/app/package-states#In transit",
                shadowOf((WebView) windowContent(web)).getLastLoadedUrl());

        open("ZZ000000000XX");
        tapText(page, "Why is my number not found?");
        Intent status = nextStarted(page, WebViewActivity.class);
        assertEquals("Package status", status.getStringExtra("title"));
        assertEquals("https://www.parcelsite.example/v5/en/app/package-status#Not found", status.getStringExtra("url"));
    }

    @Test
    public void changedCarrierIsStoredAndTrackedAgain() throws Exception {
        open("RR123456785CN");
        // Kept so the wait below can tell when a second tracking pass has finished.
        Date tracked = store.getModelByTrackNo("RR123456785CN").getLatestTrackTime();
        tapText(page, "Change carrier");
        // Clicking list position 1 picks the second carrier; the store has the new carrier as soon
        // as the dialog answers.
        assertEquals(20014, answerDialog(page, carriers -> carriers.getListView().performItemClick(null, 1, 1)).requestCode);
        assertEquals(1021, store.getModelByTrackNo("RR123456785CN").getFirstCarrier());
        // Leaves at least a few milliseconds after the earlier tracking time, so the new one can
        // compare later even at millisecond resolution.
        Thread.sleep(5);
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getLatestTrackTime().after(tracked));
        // The result of the new tracking pass does not overwrite the carrier the user chose.
        assertEquals(1021, store.getModelByTrackNo("RR123456785CN").getFirstCarrier());
        // Passing rows() as the message shows the full list text when the check fails.
        assertTrue(rows(), rows().startsWith("RR123456785CN | Euro Parcel |"));
    }

    @Test
    public void newNumberWithCandidateCarriersShowsThePreviewUntilTracked() throws Exception {
        open("CP123456789FR");
        // A number with several candidate carriers hides the result list and shows the preview in
        // its place.
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("Several carriers may hold this number: Rhein Post, Post Express | Use Rhein Post"
                + " | Change carrier | Track |", textsSeparated(page.findViewById(R.id.preview)));
        tapText(page, "Use Rhein Post");
        // Picking a candidate shows it in the preview before anything is tracked.
        assertNotNull(findByText(page.findViewById(R.id.preview), "Rhein Post"));
        tapText(page, "Track");
        // Tracking is what stores the chosen carrier, so its appearance marks the end of the
        // tracking pass.
        LocalServerRule.await(() -> store.getModelByTrackNo("CP123456789FR").getFirstCarrier() == 2041);
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.preview).getVisibility());
        assertTrue(rows(), rows().contains("Handed over to the carrier"));
    }
}
