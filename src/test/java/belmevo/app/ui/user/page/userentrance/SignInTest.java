/*
 * Drives the sign-in entrance page end to end under Robolectric, always reaching it the way the
 * user centre's account row opens it, then typing and tapping through the Screens helpers. The
 * rule's account server answers the page's requests: setUp registers KNOWN with PASSWORD, so that
 * address reaches the password form, while NEW is unknown and goes to registration. Page requests
 * finish asynchronously, so each step waits with await on a visible condition (a fragment tag, a
 * toast text, the login state) and then idles the main looper before asserting. The login manager
 * is the process-wide instance from UserComponent, so a test that signs in twice calls signOut and
 * reopens the entrance page in between.
 */
package belmevo.app.ui.user.page.userentrance;

import static belmevo.app.LocalServerRule.PASSWORD;
import static belmevo.app.LocalServerRule.await;
import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.dialog;
import static belmevo.app.Screens.handBack;
import static belmevo.app.Screens.idle;
import static belmevo.app.Screens.link;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.start;
import static belmevo.app.Screens.tap;
import static belmevo.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.page.userbindaccount.UserBindAccountActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * The entrance page, opened as the user centre's row opens it (LoginNavigator's 10002), against
 * the stand-in account server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * KNOWN is added to the server's accounts in setUp; NEW never is, so the email step routes it
     * to the register form.
     */
    private static final String KNOWN = "known@mail.example";
    private static final String NEW = "new@mail.example";
    /**
     * Holds the server whose accounts the tests seed and read back, such as the captcha and
     * verification codes they then type.
     */
    @Rule
    public LocalServerRule rule = new LocalServerRule();
    /**
     * Taken from the UserComponent singleton; isLoggedIn is the signal every success path waits
     * on.
     */
    private final UserLoginManager login = UserComponent.getInstance().getUserLoginManager();
    /**
     * Reassigned whenever a test reopens the entrance or moves on to the bind page, so view() and
     * the helpers act on the current screen.
     */
    private Activity page;

    @Before
    public void setUp() throws Exception {
        // The account must exist before entrance() runs, so that any later email step already
        // finds it known.
        rule.server.accounts.add(KNOWN, PASSWORD);
        page = entrance();
    }

    /** The user centre's first row, the account's, on the main screen's user tab opened by its link. */
    private ViewGroup accountRow() throws Exception {
        // Opens the usercenter link through the rule and returns the recycler's first child;
        // awaitSignedIn reads that row's first TextView as the shown account.
        return (ViewGroup) ((RecyclerView) rule.open(link("belmevo://usercenter")).findViewById(R.id.recycler_view)).getChildAt(0);
    }

    /** The entrance page, opened by the user centre's account row while signed out. */
    private Activity entrance() throws Exception {
        View row = accountRow();
        // The click starts the entrance page from the row's host activity; idle lets that start
        // happen, and getNextStartedActivity consumes it so a later call sees only newer starts.
        row.performClick();
        idle();
        return rule.open(shadowOf((Activity) row.getContext()).getNextStartedActivity());
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void awaitForm(String tag) throws InterruptedException {
        // Polls until a fragment with the tag is attached, for example "login" after a known email
        // or "register" after a new one; the idle afterwards lets its views settle before the
        // caller types into them.
        await(() -> ((UserEntranceActivity) page).getSupportFragmentManager().findFragmentByTag(tag) != null);
        idle();
    }

    /**
     * Takes a fresh entrance page with KNOWN to the password form and submits; it does not wait
     * for the outcome, so callers then await a toast or the login state.
     */
    private void toPasswordStep(String password) throws InterruptedException {
        type(page, R.id.emailInput, KNOWN);
        tap(page, R.id.submitButton);
        awaitForm("login");
        type(page, R.id.passwordInput, password);
        tap(page, R.id.loginButton);
    }

    /** Waits for the sign-in; the user centre then shows the account. */
    private void awaitSignedIn(String email) throws Exception {
        // The user centre is opened again after sign-in, so its first row is built for the new
        // account and must show that email.
        await(() -> login.isLoggedIn());
        assertEquals(email, ((TextView) accountRow().getChildAt(0)).getText().toString());
    }

    @Test
    public void emailStepSendsUnknownToRegistrationAndKnownToPasswordAfterConsent() throws Exception {
        // Ticking consent and typing enables submit, yet submitting still opens the consent dialog
        // as request 10009; only after its positive button does the box read checked and submit
        // reach the register form.
        assertFalse(view(R.id.submitButton).isEnabled());
        tap(page, R.id.privacyAgreement);
        type(page, R.id.emailInput, NEW);
        assertTrue(view(R.id.submitButton).isEnabled());
        tap(page, R.id.submitButton);
        Intent consent = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals("必须同意隐私权限", consent.getStringExtra("MESSAGE"));
        assertEquals(10009, answerDialog(page, dialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()).requestCode);
        assertTrue(((CheckBox) view(R.id.privacyAgreement)).isChecked());
        tap(page, R.id.submitButton);
        awaitForm("register");

        // A fresh entrance page shows the other branch: a known email lands on the login form,
        // which shows that address.
        page = entrance();
        type(page, R.id.emailInput, KNOWN);
        tap(page, R.id.submitButton);
        awaitForm("login");
        assertEquals(KNOWN, ((TextView) view(R.id.email)).getText().toString());
    }

    /** Taps text's phrase where it is drawn (real text measures draw it), as a finger does. */
    private static void tapPhrase(TextView text, String phrase) {
        assertTrue(text.isShown());
        Layout layout = text.getLayout();
        // One past the phrase's start puts the touch inside its first character; if the phrase is
        // absent, indexOf gives -1, offset becomes 0 and the tap lands on the text's first
        // character.
        int offset = text.getText().toString().indexOf(phrase) + 1;
        int line = layout.getLineForOffset(offset);
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        // x adds the padding to that character's drawn position, and y is the middle of its line;
        // both need a real Layout, which is why the caller runs in native graphics mode.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Each phrase tap must open a page titled with its document, and the checkbox must keep its
     * earlier state, so tapping a phrase never toggles consent.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConsentTextsTermsAndPrivacyPhrasesOpenTheLicenceAndPrivacyDocuments() throws Exception {
        CheckBox consent = (CheckBox) view(R.id.privacyAgreement);
        boolean agreed = consent.isChecked();
        for (String[] link : new String[][]{{"Terms of Service", "Licence agreement"}, {"Privacy Policy", "Privacy policy"}}) {
            tapPhrase(consent, link[0]);
            assertEquals(link[1], rule.open(shadowOf(page).getNextStartedActivity()).getTitle().toString());
        }
        assertEquals(agreed, consent.isChecked());
    }

    @Test
    public void rightPasswordSignsInAndWrongOneShowsTheServersMessage() throws Exception {
        toPasswordStep(PASSWORD);
        awaitSignedIn(KNOWN);

        // signOut and a new entrance page reset the state for the wrong-password run, whose server
        // message arrives as a toast while the manager stays signed out.
        login.signOut();
        page = entrance();
        toPasswordStep("wrong-one");
        await(() -> "The email or password is wrong.".equals(toast()));
        assertFalse(login.isLoggedIn());
    }

    /**
     * Clicks the first child of authorizeInclude and idles so the click's work runs.
     */
    private void tapPlatform() {
        ((ViewGroup) view(R.id.authorizeInclude)).getChildAt(0).performClick();
        idle();
    }

    /** Answers the captcha dialog the page opened with its image's code, or with a wrong one. */
    private void answerCaptcha(boolean right) throws InterruptedException {
        // Consumes the for-result start, which must carry request code 10013, and runs its intent
        // in a YQFragmentActivity that shows the captcha dialog.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(10013, started.requestCode);
        YQFragmentActivity host = start(YQFragmentActivity.class, started.intent).get();
        AlertDialog dialog = dialog(host);
        // The image arrives asynchronously; once it is a BitmapDrawable the code has been issued
        // and can be read from the server's accounts.
        await(() -> ((ImageView) dialog.findViewById(R.id.ivCode)).getDrawable() instanceof BitmapDrawable);
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Confirm starts disabled, before any code is entered.
        assertFalse(confirm.isEnabled());
        // A wrong answer appends "1" to the real code, so it can never match.
        String code = rule.server.accounts.captcha(2);
        ((EditText) dialog.findViewById(R.id.etCode)).setText(right ? code : code + "1");
        confirm.performClick();
        // handBack returns the host's result to the entrance page as the answer to the captured
        // request.
        handBack(page, started.intent, host);
    }

    @Test
    public void registrationSendsACodeThatCountsDownAndSignsInWithTheRightCode() throws Exception {
        type(page, R.id.emailInput, NEW);
        tap(page, R.id.submitButton);
        awaitForm("register");
        // Reaching the register form sends the first code, confirmed by a toast naming the
        // address.
        assertEquals("A verification code was sent to new@mail.example.", toast());
        TextView countDown = view(R.id.codeInput).findViewById(R.id.countDownView);
        // The countdown starts at 60s and disabled; idling the looper for 61 seconds runs it past
        // zero so it reads Resend and is tappable, and tapping it disables it again for a new
        // send.
        assertEquals("60s", countDown.getText().toString());
        assertFalse(countDown.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend", countDown.getText().toString());
        assertTrue(countDown.isEnabled());
        countDown.performClick();
        await(() -> !countDown.isEnabled());

        // A wrong code first yields the server's message; then the code the server recorded for
        // NEW completes registration and signs in.
        type(page, R.id.codeInput, "x");
        type(page, R.id.passwordInput, PASSWORD);
        tap(page, R.id.registerButton);
        await(() -> "The verification code is wrong.".equals(toast()));
        type(page, R.id.codeInput, rule.server.accounts.code(NEW));
        tap(page, R.id.registerButton);
        awaitSignedIn(NEW);
    }

    /** Taps sign-in after the server asked for the captcha; the page opens the captcha dialog. */
    private void signInThroughCaptcha(boolean right) throws InterruptedException {
        // Waiting for the toast ensures the earlier attempt has finished before the next tap.
        await(() -> "Enter the code shown in the image.".equals(toast()));
        tap(page, R.id.loginButton);
        answerCaptcha(right);
    }

    @Test
    public void wrongPasswordThenAWrongCaptchaThenTheRightOneSignsIn() throws Exception {
        toPasswordStep("wrong-one");
        await(() -> "The email or password is wrong.".equals(toast()));
        // One wrong password makes the server demand the captcha, so the right password alone does
        // not sign in; a wrong captcha leaves the user signed out, and another tap opens a new
        // dialog for the right code.
        type(page, R.id.passwordInput, PASSWORD);
        tap(page, R.id.loginButton);
        signInThroughCaptcha(false);
        await(() -> "The code in the image is wrong.".equals(toast()));
        assertFalse(login.isLoggedIn());
        tap(page, R.id.loginButton);
        answerCaptcha(true);
        awaitSignedIn(KNOWN);
    }

    @Test
    public void laterVisitOfAnAccountThatNeedsTheCaptchaReachesTheDialog() throws Exception {
        // Fails a sign-in straight against the server, bypassing the page, so the account already
        // needs the captcha when the page first tries.
        assertEquals(-10010202, LocalServerRule.signIn(KNOWN, "wrong-one"));
        toPasswordStep(PASSWORD);
        signInThroughCaptcha(true);
        awaitSignedIn(KNOWN);
    }

    @Test
    public void knownThirdPartyIdentitySignsInAndAnUnknownOneOpensTheBindPage() throws Exception {
        // With nothing linked to the platform identity, the tap opens the bind page instead of
        // signing in.
        tapPlatform();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        nextStarted(page, UserBindAccountActivity.class);

        // Once "2:" plus the identity is linked to KNOWN, the same tap signs in and the entrance
        // page finishes with RESULT_OK.
        rule.server.accounts.link("2:" + UserComponent.getInstance().getOAuthPlatforms().identity, KNOWN);
        tapPlatform();
        awaitSignedIn(KNOWN);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /**
     * Follows the unlinked-platform path onto the bind page, makes it the current page, and
     * requests a code for email; the disabled countdown shows the send started.
     */
    private void sendBindCode(String email) throws Exception {
        tapPlatform();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        page = rule.open(shadowOf(page).getNextStartedActivity());
        type(page, R.id.emailInput, email);
        tap(view(R.id.codeInput).findViewById(R.id.countDownView));
        await(() -> !view(R.id.codeInput).findViewById(R.id.countDownView).isEnabled());
    }

    @Test
    public void bindPageSetsAPasswordForANewAccountOrBindsAnExistingOne() throws Exception {
        // For NEW, a wrong code gives the server's message, and the right one opens a second form
        // with confirmInput where matching passwords create the account and sign in.
        sendBindCode(NEW);
        type(page, R.id.codeInput, "x");
        tap(page, R.id.submitButton);
        await(() -> "The verification code is wrong.".equals(toast()));
        type(page, R.id.codeInput, rule.server.accounts.code(NEW));
        tap(page, R.id.submitButton);
        await(() -> view(R.id.confirmInput) != null);
        type(page, R.id.passwordInput, PASSWORD);
        type(page, R.id.confirmInput, PASSWORD);
        tap(page, R.id.submitButton);
        awaitSignedIn(NEW);
        assertTrue(page.isFinishing());

        // After the first run the identity is linked to NEW, so a different identity is needed to
        // reach the bind page again; for KNOWN, the right code alone binds and signs in with no
        // password form.
        login.signOut();
        UserComponent.getInstance().getOAuthPlatforms().identity = "other-identity";
        page = entrance();
        sendBindCode(KNOWN);
        type(page, R.id.codeInput, rule.server.accounts.code(KNOWN));
        tap(page, R.id.submitButton);
        awaitSignedIn(KNOWN);
    }

    @Test
    public void cancellingTheLoadingDialogCancelsThePendingRequest() throws Exception {
        // The signUp handler blocks on this latch, holding the request open while the loading
        // dialog is showing.
        CountDownLatch reply = new CountDownLatch(1);
        rule.server.on("signUp", param -> {
            try {
                reply.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return null;
        });
        type(page, R.id.emailInput, NEW);
        tap(page, R.id.submitButton);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        loading.cancel();
        idle();
        assertFalse(loading.isShowing());
        // Releasing the reply after cancelling must not bring up the register form; the
        // half-second sleep gives the late reply time to arrive, and a fresh submit afterwards
        // still works.
        reply.countDown();
        Thread.sleep(500);
        idle();
        assertNull(((UserEntranceActivity) page).getSupportFragmentManager().findFragmentByTag("register"));
        tap(page, R.id.submitButton);
        awaitForm("register");
    }
}
