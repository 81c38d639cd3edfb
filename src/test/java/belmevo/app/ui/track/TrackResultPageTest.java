package belmevo.app.ui.track;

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
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Date;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.base.view.DeliveredRibbonPrompt;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackfeedback.TrackFeedbackActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultDialog;
import belmevo.app.ui.track.trackcode.QRCodeActivity;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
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
    private final TrackingManager store = TrackComponent.getInstance().getTrackingStore();
    private TrackResultActivity page;

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Stores the number, lets the track list track it and taps its row: the page it opens. */
    private Intent tapRow(String trackNo) throws Exception {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(trackNo);
        store.resetState(model);
        store.saveModels(model);
        YQApplication.getComponent().uiBaseSharedPreferences().setPrivacyAgreementShowVersion(AppContextHolder.getVersionCode());
        Activity main = Launcher.start(Launcher.launcherIntent()).get();
        LocalServerRule.await(() -> store.getModelByTrackNo(trackNo).getTrackRet() != null);
        settle();
        View row = find(main.getWindow().getDecorView(), trackNo);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private void open(String trackNo) throws Exception {
        page = (TrackResultActivity) Launcher.start(tapRow(trackNo)).get();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(String text) {
        find(page.getWindow().getDecorView(), text).performClick();
        settle();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private String rows() {
        StringBuilder texts = new StringBuilder();
        collect(page.findViewById(R.id.recyclerView), texts);
        return texts.toString().trim();
    }

    /** The dialog page the result page opened for requestCode, as its host shows it. */
    private AlertDialog dialog(int requestCode, YQFragmentActivity[] host) {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        host[0] = Robolectric.buildActivity(YQFragmentActivity.class, started.intent).setup().get();
        settle();
        return (AlertDialog) ((DialogFragment) host[0].getSupportFragmentManager().getFragments().get(0)).getDialog();
    }

    /** Hands the finished dialog page's result back to the result page. */
    private void answer(YQFragmentActivity host) {
        settle();
        assertTrue(host.isFinishing());
        shadowOf(page).receiveResult(host.getIntent(), shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        settle();
    }

    @Test
    public void showsNumberCarrierStateAndEventsNewestFirstOrTheNotFoundState() throws Exception {
        open("RR123456785CN");
        assertEquals("RR123456785CN | Post Express | Change carrier | In transit | About these results"
                + " | 2024-05-03 09:10 Guangzhou | Departed from the sorting centre"
                + " | 2024-05-02 18:40 Shenzhen | Accepted by the carrier | Deals on shipping |", rows());
        assertTrue(store.getModelByTrackNo("RR123456785CN").getHadRead());

        open("ZZ000000000XX");
        assertEquals("ZZ000000000XX | Change carrier | Not found | About these results | Not found"
                + " | Why is my number not found? | Deals on shipping |", rows());
    }

    @Test
    public void noticeOpensAndItsCloseReturnsToThePage() throws Exception {
        open("RR123456785CN");
        tap("About these results");
        YQFragmentActivity[] host = new YQFragmentActivity[1];
        AlertDialog notice = dialog(20009, host);
        assertTrue(host[0].getSupportFragmentManager().getFragments().get(0) instanceof TrackResultDialog);
        assertNotNull(find(notice.getWindow().getDecorView(), "About tracking results"));
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        answer(host[0]);
        assertFalse(page.isFinishing());
    }

    @Test
    public void reportHelpShareQrCodeAndDealsOpenTheirPages() throws Exception {
        open("RR123456785CN");
        ShadowActivity shadow = shadowOf(page);
        tap("Report a problem");
        Intent feedback = shadow.getNextStartedActivity();
        assertEquals(TrackFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertNotNull(find(Launcher.start(feedback).get().getWindow().getDecorView(), "RR123456785CN"));

        tap("Help");
        assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity()
                .resolveActivity(page.getPackageManager()).getClassName());

        tap("Share");
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Follow my parcel:  \nhttps://www.tracker.example/?nums=RR123456785CN", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap("Share");
        assertEquals("No app can share this.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tap("QR code");
        Activity qrCode = Launcher.start(shadow.getNextStartedActivity()).get();
        assertTrue(qrCode instanceof QRCodeActivity);
        Bitmap code = ((BitmapDrawable) ((ImageView) ((ViewGroup) qrCode.findViewById(android.R.id.content)).getChildAt(0)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("RR123456785CN", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        tap("Deals on shipping");
        Intent deals = shadow.getNextStartedActivity();
        assertEquals(YQMainActivity.class.getName(), page.getPackageManager().resolveActivity(deals, 0).activityInfo.name);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheNumberAndClosesThePage() throws Exception {
        open("RR123456785CN");
        YQFragmentActivity[] host = new YQFragmentActivity[1];
        tap("Delete");
        AlertDialog confirm = dialog(20006, host);
        assertTrue(host[0].getSupportFragmentManager().getFragments().get(0) instanceof ConfirmDialogFragment);
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        answer(host[0]);
        assertNotNull(store.getModelByTrackNo("RR123456785CN"));
        assertFalse(page.isFinishing());

        tap("Delete");
        dialog(20006, host).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answer(host[0]);
        assertNull(store.getModelByTrackNo("RR123456785CN"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void anUnreadDeliveredNumberPlaysTheRibbon() throws Exception {
        // Animations play in time, as on a device, so the ribbon stays while it plays.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1);
        Intent opened = tapRow("1Z999AA10123456784");
        ShadowChoreographer.setPaused(true);
        page = (TrackResultActivity) Launcher.start(opened).get();
        boolean shown = false;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(page.getWindowManager())).getViews()) {
            shown |= view instanceof DeliveredRibbonPrompt;
        }
        assertTrue(shown);
    }

    @Test
    public void stateAndNotFoundTipsOpenTheWebPageOfTheirState() throws Exception {
        open("RR123456785CN");
        tap("In transit");
        Intent states = shadowOf(page).getNextStartedActivity();
        assertEquals("What the states mean", states.getStringExtra("title"));
        Activity web = Launcher.start(states).get();
        assertEquals("https://www.parcelsite.example/v5/en/app/package-states#In transit",
                shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        open("ZZ000000000XX");
        tap("Why is my number not found?");
        Intent status = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("Package status", status.getStringExtra("title"));
        assertEquals("https://www.parcelsite.example/v5/en/app/package-status#Not found", status.getStringExtra("url"));
    }

    @Test
    public void changedCarrierIsStoredAndTrackedAgain() throws Exception {
        open("RR123456785CN");
        Date tracked = store.getModelByTrackNo("RR123456785CN").getLatestTrackTime();
        tap("Change carrier");
        YQFragmentActivity[] host = new YQFragmentActivity[1];
        dialog(20014, host).getListView().performItemClick(null, 1, 1);
        answer(host[0]);
        assertEquals(1021, store.getModelByTrackNo("RR123456785CN").getFirstCarrier());
        Thread.sleep(5);
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getLatestTrackTime().after(tracked));
        assertEquals(1021, store.getModelByTrackNo("RR123456785CN").getFirstCarrier());
        assertTrue(rows(), rows().startsWith("RR123456785CN | Euro Parcel |"));
    }

    @Test
    public void newNumberWithCandidateCarriersShowsThePreviewUntilTracked() throws Exception {
        open("CP123456789FR");
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
        StringBuilder texts = new StringBuilder();
        collect(page.findViewById(R.id.preview), texts);
        assertEquals("Several carriers may hold this number: Rhein Post, Post Express | Use Rhein Post"
                + " | Change carrier | Track |", texts.toString().trim());
        tap("Use Rhein Post");
        assertNotNull(find(page.findViewById(R.id.preview), "Rhein Post"));
        tap("Track");
        LocalServerRule.await(() -> store.getModelByTrackNo("CP123456789FR").getFirstCarrier() == 2041);
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.preview).getVisibility());
        assertTrue(rows(), rows().contains("Handed over to the carrier"));
    }
}
