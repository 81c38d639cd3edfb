package belmevo.app.ui.user.page.userentrance;

import static belmevo.app.LocalServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import belmevo.app.Launcher;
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
    private static final String KNOWN = "known@mail.example";
    private static final String NEW = "new@mail.example";
    private static final String PASSWORD = "secret12";
    @Rule
    public LocalServerRule rule = new LocalServerRule();
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();
    private UserLoginManager login;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        login = UserComponent.getInstance().getUserLoginManager();
        rule.server.accounts.add(KNOWN, PASSWORD);
        page = entrance();
    }

    /** The main screen's user tab, opened by its link. */
    private Activity userCentre() throws Exception {
        ActivityController<? extends Activity> main = Launcher.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("belmevo://usercenter")).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        pages.add(main);
        return main.get();
    }

    /** The user centre's first row, the account's. */
    private static ViewGroup accountRow(Activity centre) {
        return (ViewGroup) ((RecyclerView) centre.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    private String accountShown() throws Exception {
        return ((TextView) accountRow(userCentre()).getChildAt(0)).getText().toString();
    }

    /** The entrance page, opened by the user centre's account row while signed out. */
    private Activity entrance() throws Exception {
        Activity centre = userCentre();
        accountRow(centre).performClick();
        idle();
        return open(shadowOf(centre).getNextStartedActivity());
    }

    /** The pages are closed after each test, so their view models leave the app's event bus. */
    @After
    public void tearDown() {
        pages.forEach(ActivityController::destroy);
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        pages.add(controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    /** Types into the input box of the include inputId. */
    private void type(int inputId, String text) {
        ((EditText) view(inputId).findViewById(R.id.editTextView)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void awaitForm(String tag) throws InterruptedException {
        await(() -> ((UserEntranceActivity) page).getSupportFragmentManager().findFragmentByTag(tag) != null);
        idle();
    }

    private void toPasswordStep(String password) throws InterruptedException {
        type(R.id.emailInput, KNOWN);
        click(R.id.submitButton);
        awaitForm("login");
        type(R.id.passwordInput, password);
        click(R.id.loginButton);
    }

    /** Answers the dialog the page opened for requestCode with its action 1. */
    private void answer(int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1));
        idle();
    }

    /** Waits for the sign-in; the user centre then shows the account. */
    private void awaitSignedIn(String email) throws Exception {
        await(() -> login.isLoggedIn());
        assertEquals(email, accountShown());
    }

    @Test
    public void emailStepSendsUnknownToRegistrationAndKnownToPasswordAfterConsent() throws Exception {
        assertFalse(view(R.id.submitButton).isEnabled());
        click(R.id.privacyAgreement);
        type(R.id.emailInput, NEW);
        assertTrue(view(R.id.submitButton).isEnabled());
        click(R.id.submitButton);
        Intent consent = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals("必须同意隐私权限", consent.getStringExtra("MESSAGE"));
        answer(10009);
        assertTrue(((android.widget.CheckBox) view(R.id.privacyAgreement)).isChecked());
        click(R.id.submitButton);
        awaitForm("register");

        page = entrance();
        type(R.id.emailInput, KNOWN);
        click(R.id.submitButton);
        awaitForm("login");
        assertEquals(KNOWN, ((TextView) view(R.id.email)).getText().toString());
    }

    @Test
    public void rightPasswordSignsInAndWrongOneShowsTheServersMessage() throws Exception {
        toPasswordStep(PASSWORD);
        awaitSignedIn(KNOWN);

        login.signOut();
        page = entrance();
        toPasswordStep("wrong-one");
        await(() -> "The email or password is wrong.".equals(toast()));
        assertFalse(login.isLoggedIn());
    }

    private void tapPlatform() {
        ((ViewGroup) view(R.id.authorizeInclude)).getChildAt(0).performClick();
        idle();
    }

    /** Answers the captcha dialog the page opened with its image's code, or with a wrong one. */
    private void answerCaptcha(boolean right) throws InterruptedException {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(10013, started.requestCode);
        YQFragmentActivity host = (YQFragmentActivity) Robolectric.buildActivity(YQFragmentActivity.class, started.intent).setup().get();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) host.getSupportFragmentManager().getFragments().get(0)).getDialog();
        await(() -> ((ImageView) dialog.findViewById(R.id.ivCode)).getDrawable() instanceof BitmapDrawable);
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(confirm.isEnabled());
        String code = rule.server.accounts.captcha(2);
        ((EditText) dialog.findViewById(R.id.etCode)).setText(right ? code : code + "1");
        confirm.performClick();
        shadowOf(page).receiveResult(started.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        idle();
    }

    @Test
    public void registrationSendsACodeThatCountsDownAndSignsInWithTheRightCode() throws Exception {
        type(R.id.emailInput, NEW);
        click(R.id.submitButton);
        awaitForm("register");
        assertEquals("A verification code was sent to new@mail.example.", toast());
        TextView countDown = view(R.id.codeInput).findViewById(R.id.countDownView);
        assertEquals("60s", countDown.getText().toString());
        assertFalse(countDown.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend", countDown.getText().toString());
        assertTrue(countDown.isEnabled());
        countDown.performClick();
        await(() -> !countDown.isEnabled());

        type(R.id.codeInput, "x");
        type(R.id.passwordInput, PASSWORD);
        click(R.id.registerButton);
        await(() -> "The verification code is wrong.".equals(toast()));
        type(R.id.codeInput, rule.server.accounts.code(NEW));
        click(R.id.registerButton);
        awaitSignedIn(NEW);
    }

    @Test
    public void captchaAfterAWrongPasswordLetsTheRightCodeThroughAndRefusesAWrongOne() throws Exception {
        toPasswordStep("wrong-one");
        await(() -> "The email or password is wrong.".equals(toast()));
        type(R.id.passwordInput, PASSWORD);
        click(R.id.loginButton);
        answerCaptcha(true);
        awaitSignedIn(KNOWN);

        login.signOut();
        page = entrance();
        toPasswordStep("wrong-one");
        await(() -> "The email or password is wrong.".equals(toast()));
        type(R.id.passwordInput, PASSWORD);
        click(R.id.loginButton);
        answerCaptcha(false);
        await(() -> "The code in the image is wrong.".equals(toast()));
        assertFalse(login.isLoggedIn());
    }

    @Test
    public void knownThirdPartyIdentitySignsInAndAnUnknownOneOpensTheBindPage() throws Exception {
        tapPlatform();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(UserBindAccountActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        rule.server.accounts.link("2:" + UserComponent.getInstance().getNetworkCallback().identity, KNOWN);
        tapPlatform();
        awaitSignedIn(KNOWN);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private void sendBindCode(String email) throws Exception {
        tapPlatform();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        page = open(shadowOf(page).getNextStartedActivity());
        type(R.id.emailInput, email);
        view(R.id.codeInput).findViewById(R.id.countDownView).performClick();
        await(() -> !view(R.id.codeInput).findViewById(R.id.countDownView).isEnabled());
    }

    @Test
    public void bindPageSetsAPasswordForANewAccountOrBindsAnExistingOne() throws Exception {
        sendBindCode(NEW);
        type(R.id.codeInput, "x");
        click(R.id.submitButton);
        await(() -> "The verification code is wrong.".equals(toast()));
        type(R.id.codeInput, rule.server.accounts.code(NEW));
        click(R.id.submitButton);
        await(() -> view(R.id.confirmInput) != null);
        type(R.id.passwordInput, PASSWORD);
        type(R.id.confirmInput, PASSWORD);
        click(R.id.submitButton);
        awaitSignedIn(NEW);
        assertTrue(page.isFinishing());

        login.signOut();
        UserComponent.getInstance().getNetworkCallback().identity = "other-identity";
        page = entrance();
        sendBindCode(KNOWN);
        type(R.id.codeInput, rule.server.accounts.code(KNOWN));
        click(R.id.submitButton);
        awaitSignedIn(KNOWN);
    }

    @Test
    public void cancellingTheLoadingDialogCancelsThePendingRequest() throws Exception {
        CountDownLatch reply = new CountDownLatch(1);
        rule.server.on("signUp", param -> {
            try {
                reply.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return null;
        });
        type(R.id.emailInput, NEW);
        click(R.id.submitButton);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        loading.cancel();
        idle();
        assertFalse(loading.isShowing());
        reply.countDown();
        Thread.sleep(500);
        idle();
        assertNull(((UserEntranceActivity) page).getSupportFragmentManager().findFragmentByTag("register"));
        click(R.id.submitButton);
        awaitForm("register");
    }
}
