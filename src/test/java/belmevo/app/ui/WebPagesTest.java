/*
 * Opens each in-app web page the way the app does, by a link, an intent or its Activity class, and
 * inspects it through Robolectric's WebView and activity shadows. After each followed link, the
 * last loaded URL, the next started activity or its request code shows where the link went.
 * Results of activities started for result are fed back with receiveResult or handBack, mostly
 * between pause and resume of the page's controller. In some cases the result page is actually
 * launched from the captured intent, so its own result code and data are the ones returned.
 */
package belmevo.app.ui;

import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.handBack;
import static belmevo.app.Screens.link;
import static belmevo.app.Screens.rows;
import static belmevo.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.resource.keys.ErrorMessages2;
import belmevo.app.ui.user.page.dhl.DHLWebActivity;
import belmevo.app.ui.user.page.dhl.binding.DHLUrl;
import belmevo.app.ui.user.page.postpony.PostPonyWebActivity;
import belmevo.app.uikit.activityandfragment.dialog.LoginDialog;

/**
 * The web pages, each started by the link or intent that opens it in the app; links are followed
 * through the page's WebViewClient, as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    /**
     * Base URL of the donation page; the loaded URLs are this plus a language path, for example
     * DONATE + "en/faq".
     */
    private static final String DONATE = "https://donate.parcelwatch.example/";

    private static WebView donatePage(Activity page) {
        // The WebView is taken as the first child of flContent, so these tests depend on that
        // layout.
        return (WebView) ((ViewGroup) page.findViewById(R.id.flContent)).getChildAt(0);
    }

    private static void follow(WebView web, String url) {
        // shouldOverrideUrlLoading must return true, meaning the client handled the URL itself;
        // the caller then checks what it did.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
    }

    /** Job 1: the user centre's donate row (20008) opens the page by its link. */
    @Test
    public void donationPageLoadsItsUrlRoutesLinksAndClosesWithItsAnimation() throws Exception {
        Activity main = Launcher.start(link("belmevo://usercenter")).get();
        // The row is checked by its text, so a shifted index fails plainly instead of clicking the
        // wrong row.
        View donate = rows(main.findViewById(R.id.recycler_view)).get(9);
        assertEquals("Donate", text(donate));
        donate.performClick();
        Activity page = Launcher.start(shadowOf(main).getNextStartedActivity()).get();
        WebView web = donatePage(page);
        // The first load adds the "en/index" path with the platform and version query to DONATE.
        assertEquals(DONATE + "en/index?platform=android&version=v2", shadowOf(web).getLastLoadedUrl());
        // A link on the page's own host is loaded in the same WebView.
        follow(web, DONATE + "en/faq");
        assertEquals(DONATE + "en/faq", shadowOf(web).getLastLoadedUrl());

        // A link to another host is handed to another app as an intent whose data is that URL.
        follow(web, "https://bank.example/give");
        assertEquals("https://bank.example/give", shadowOf(page).getNextStartedActivity().getDataString());
        // With checkActivities(true), starting an activity that nothing can handle fails, so the
        // same link now shows the activityNotFound toast and the WebView stays on the FAQ page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        follow(web, "https://bank.example/give");
        assertEquals(ErrorMessages2.activityNotFound.getText(), ShadowToast.getTextOfLatestToast());
        assertEquals(DONATE + "en/faq", shadowOf(web).getLastLoadedUrl());

        ((ViewGroup) page.findViewById(R.id.flContent).getParent()).getChildAt(0).performClick();
        // Clicking the first sibling of flContent closes the page with a fade-in enter and a
        // slide-out-bottom exit animation.
        assertTrue(page.isFinishing());
        assertEquals(R.anim.true_fade_in, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_bottom, shadowOf(page).getPendingTransitionExitAnimationResourceId());
    }

    /** Job 2: the page's pay link opens the payment page; its answer moves the page on. */
    @Test
    public void paymentResultLoadsThanksOrShowsTheMessageThenNevermind() throws Exception {
        // This page is opened by its own link and kept as a controller, so the test can pause and
        // resume it around each result.
        ActivityController<? extends Activity> controller =
                Launcher.start(link("belmevo://donate.parcel.example/"));
        Activity page = controller.get();
        WebView web = donatePage(page);

        // A pay link is not loaded; instead it starts the payment activity for result with request
        // code 10086.
        follow(web, "belmevo://pay/create?amount=5");
        IntentForResult pay = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(10086, pay.requestCode);
        // Results are delivered between pause and resume, as when the page returns from another
        // activity; RESULT_OK with code 0 leads to the thanks page.
        controller.pause();
        shadowOf(page).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("code", 0));
        controller.resume();
        assertEquals(DONATE + "en/thanks", shadowOf(web).getLastLoadedUrl());

        // The payment page stand-in answers unpaid.
        follow(web, "belmevo://pay/create?amount=5");
        pay = shadowOf(page).getNextStartedActivityForResult();
        // This time the payment activity actually runs from a copy of the captured intent, and its
        // own result code and intent are passed back.
        Activity payPage = Launcher.start(new Intent(pay.intent)).get();
        controller.pause();
        shadowOf(page).receiveResult(pay.intent, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        controller.resume();
        // The unpaid result shows a dialog with the not-completed message. answerDialog runs the
        // block on that dialog and yields an activity started for result, which must use code
        // 10087. After the positive button, the WebView shows the nevermind page.
        assertEquals(10087, answerDialog(page, dialog -> {
            assertEquals("The payment was not completed.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }).requestCode);
        assertEquals(DONATE + "en/nevermind", shadowOf(web).getLastLoadedUrl());

        follow(web, "belmevo://pay/create?amount=5");
        pay = shadowOf(page).getNextStartedActivityForResult();
        controller.pause();
        // A cancelled payment with no data starts nothing further.
        shadowOf(page).receiveResult(pay.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    /** Job 3: the ship tab's PostPony link; the page's callback and pay links leave it for 20001. */
    @Test
    public void postPonyOpensItsHomeLoadsCallbackRedirectsAndShowsAFailedPayment() throws Exception {
        // The page is opened by its own myapp link and first loads its home URL.
        ActivityController<? extends Activity> controller =
                Launcher.start(link("myapp://user.example/postpony"));
        PostPonyWebActivity page = (PostPonyWebActivity) controller.get();
        WebView web = page.getWebView();
        assertEquals("https://postpony.parcel.example/", shadowOf(web).getLastLoadedUrl());

        // A link back to the page with a redirect parameter starts an activity for result with
        // code 20001. When that intent arrives through newIntent, the page loads the decoded
        // redirect URL.
        follow(web, "myapp://user.example/postpony?redirect=https%3A%2F%2Fpostpony.parcel.example%2Flabel");
        IntentForResult callback = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(20001, callback.requestCode);
        controller.newIntent(callback.intent);
        assertEquals("https://postpony.parcel.example/label", shadowOf(web).getLastLoadedUrl());
        // A redirect whose value is a javascript: URL is ignored, so the WebView stays on the
        // label page.
        controller.newIntent(link("myapp://user.example/postpony?redirect=javascript:x"));
        assertEquals("https://postpony.parcel.example/label", shadowOf(web).getLastLoadedUrl());

        follow(web, "belmevo://pay/create?label=7");
        IntentForResult pay = shadowOf(page).getNextStartedActivityForResult();
        Activity payPage = Launcher.start(new Intent(pay.intent)).get();
        // handBack returns the payment activity's unpaid result to the page, which then starts
        // LoginDialog for result with code 20002 and passes the not-completed text in its MESSAGE
        // extra.
        handBack(page, pay.intent, payPage);
        IntentForResult dialog = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(20002, dialog.requestCode);
        assertEquals(LoginDialog.class.getName(), dialog.intent.getStringExtra("CLASS_NAME"));
        assertEquals("The payment was not completed.", dialog.intent.getStringExtra("MESSAGE"));
    }

    /** Job 4: the DHL page; its authorize link leaves for 20001 and the result's URL reloads it. */
    @Test
    public void dhlLoadsItsHomeAndReloadsOnTheAuthorizedUrl() {
        // This page is built straight from its Activity class with no link and first loads its
        // HOME URL.
        DHLWebActivity page = Robolectric.buildActivity(DHLWebActivity.class).setup().get();
        WebView web = page.getWebView();
        assertEquals(DHLUrl.HOME.getUrl(), shadowOf(web).getLastLoadedUrl());
        follow(web, "belmevo://authorize/dhl");
        IntentForResult authorize = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(20001, authorize.requestCode);
        // A RESULT_OK carrying AUTHORIZE_URL makes the page load that URL in the same WebView.
        shadowOf(page).receiveResult(authorize.intent, Activity.RESULT_OK,
                new Intent().putExtra("AUTHORIZE_URL", "https://dhl.parcel.example/account"));
        assertEquals("https://dhl.parcel.example/account", shadowOf(web).getLastLoadedUrl());
    }
}
