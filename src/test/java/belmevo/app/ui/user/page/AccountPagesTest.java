package belmevo.app.ui.user.page;

import static belmevo.app.LocalServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.page.userchangepassword.UserChangePasswordActivity;
import belmevo.app.ui.user.page.usercountry.UserCountryActivity;
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.page.userinformation.UserInformationActivity;
import belmevo.app.ui.user.page.usernickname.UserNickNameDialog;
import belmevo.app.ui.user.page.usersocialaccount.UserSocialAccountActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * The account's own pages, each opened from its row on the information page, which the user
 * centre's account row opens, while signed in through the stand-in account server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    private static final String EMAIL = "me@mail.example";
    private static final String PASSWORD = "secret12";
    private static final String OTHER = "other@mail.example";
    @Rule
    public LocalServerRule rule = new LocalServerRule();
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();
    private UserLoginManager login;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        login = UserComponent.getInstance().getUserLoginManager();
        rule.server.accounts.add(EMAIL, PASSWORD);
        assertEquals(0, signIn(EMAIL, PASSWORD));
    }

    /** The pages are closed after each test, so their view models leave the app's event bus. */
    @After
    public void tearDown() {
        pages.forEach(ActivityController::destroy);
    }

    /** Signs in through the app's account client; returns the server's code. */
    private static int signIn(String email, String password) throws InterruptedException {
        UserComponent component = UserComponent.getInstance();
        Integer[] code = {null};
        component.getAnalyticsSession().add(component.getAccountApi().signInWithCode(email, password, null,
                response -> code[0] = response.getCode(), error -> code[0] = -1));
        await(() -> code[0] != null);
        return code[0];
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        pages.add(controller);
        settle();
        return controller.get();
    }

    private Activity open(Class<? extends Activity> page) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), page));
    }

    /** Runs the main looper a frame's while, so lists lay out their rows. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits until done holds, letting the screen settle in between. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        await(() -> {
            settle();
            return done.getAsBoolean();
        });
    }

    private static RecyclerView list(Activity page) {
        return (RecyclerView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
    }

    /** The user centre's first row, the account's, on the main screen's user tab. */
    private View accountRow() throws Exception {
        ActivityController<? extends Activity> main = Launcher.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("belmevo://usercenter")).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        pages.add(main);
        return ((RecyclerView) main.get().findViewById(R.id.recycler_view)).getChildAt(0);
    }

    /** The account's information page, opened by the user centre's account row. */
    private Activity information() throws Exception {
        View row = accountRow();
        row.performClick();
        return open(shadowOf((Activity) row.getContext()).getNextStartedActivity());
    }

    /** Taps the information page's row and returns the page it starts. */
    private Activity fromInformation(int row) throws Exception {
        Activity information = information();
        list(information).getChildAt(row).performClick();
        return open(shadowOf(information).getNextStartedActivity());
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types into the input box of the include inputId. */
    private void type(int inputId, String text) {
        ((EditText) view(inputId).findViewById(R.id.editTextView)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        settle();
    }

    /** Taps the send-code control of the include inputId and waits for the code the server sent email. */
    private String sendCode(int inputId, String email) throws InterruptedException {
        view(inputId).findViewById(R.id.countDownView).performClick();
        await(() -> rule.server.accounts.code(email) != null && !view(inputId).findViewById(R.id.countDownView).isEnabled());
        return rule.server.accounts.code(email);
    }

    private static AlertDialog dialog(FragmentActivity host) {
        return (AlertDialog) ((DialogFragment) host.getSupportFragmentManager().getFragments().get(0)).getDialog();
    }

    /** Shows the dialog the page opened for a result, taps OK on it and hands the page its answer. */
    private void confirm() throws ClassNotFoundException {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        FragmentActivity host = (FragmentActivity) open(started.intent);
        dialog(host).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(page).receiveResult(started.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        settle();
    }

    @Test
    public void forgotPasswordRefusesBadPasswordsAndSetsOneThatSignsIn() throws Exception {
        login.signOut();
        Activity entrance = page = open(UserEntranceActivity.class);
        type(R.id.emailInput, EMAIL);
        click(R.id.submitButton);
        await(() -> view(R.id.forgetPassword) != null);
        click(R.id.forgetPassword);
        page = open(shadowOf(page).getNextStartedActivity());
        type(R.id.codeInput, sendCode(R.id.codeInput, EMAIL));
        click(R.id.submitButton);
        await(() -> view(R.id.confirmInput) != null);
        type(R.id.passwordInput, "newpass1");
        type(R.id.confirmInput, "newpass2");
        assertFalse(view(R.id.submitButton).isEnabled());
        type(R.id.passwordInput, "short");
        type(R.id.confirmInput, "short");
        assertFalse(view(R.id.submitButton).isEnabled());
        type(R.id.passwordInput, "newpass1");
        type(R.id.confirmInput, "newpass1");
        click(R.id.submitButton);
        await(page::isFinishing);

        page = entrance;
        type(R.id.passwordInput, "newpass1");
        click(R.id.loginButton);
        await(login::isLoggedIn);
    }

    @Test
    public void changePasswordNeedsTheCurrentOneAndThenSignsInWithTheNewOne() throws Exception {
        page = fromInformation(2);
        type(R.id.oldPasswordInput, "wrong-one");
        type(R.id.passwordInput, "newpass1");
        type(R.id.confirmInput, "newpass1");
        click(R.id.submitButton);
        await(() -> "The password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.oldPasswordInput, PASSWORD);
        click(R.id.submitButton);
        await(page::isFinishing);
        assertEquals(0, signIn(EMAIL, "newpass1"));
        assertEquals(-10010202, signIn(EMAIL, PASSWORD));
    }

    @Test
    public void changeEmailConfirmsTheCurrentAddressThenMovesTheAccountToTheNewOne() throws Exception {
        page = fromInformation(1);
        assertEquals(EMAIL, ((TextView) view(R.id.account)).getText().toString());
        type(R.id.codeInput, sendCode(R.id.codeInput, EMAIL));
        click(R.id.submitButton);
        await(() -> view(R.id.setupEmail) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(R.id.emailInput, OTHER);
        type(R.id.codeInput, sendCode(R.id.codeInput, OTHER));
        click(R.id.submitButton);
        await(page::isFinishing);

        assertEquals(OTHER, text(list(information()).getChildAt(1), R.id.value));
        assertEquals(0, signIn(OTHER, PASSWORD));
    }

    @Test
    public void trackedEmailIsAddedWithItsCodeAndItsRowSendsTheCallAfterConfirming() throws Exception {
        page = fromInformation(4);
        await(() -> "Tracking 0 emails".equals(((TextView) view(R.id.count)).getText().toString()));
        type(R.id.emailInput, OTHER);
        type(R.id.codeInput, sendCode(R.id.codeInput, OTHER));
        click(R.id.submitButton);
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        until(() -> list.getChildCount() == 1);
        assertEquals(OTHER, ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Tracking 1 emails", ((TextView) view(R.id.count)).getText().toString());

        list.getChildAt(0).performClick();
        settle();
        assertEquals("Stop tracking this email?", shadowOf(page).peekNextStartedActivityForResult().intent.getStringExtra("MESSAGE"));
        confirm();
        until(() -> "Tracking 0 emails".equals(((TextView) view(R.id.count)).getText().toString()));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void linkedAccountsShowTheBoundPlatformUnbindAfterConfirmingAndBindAgain() throws Exception {
        rule.server.accounts.link("2:" + UserComponent.getInstance().getNetworkCallback().identity, EMAIL);
        page = fromInformation(5);
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        until(() -> list.getChildCount() == 1 && "Bound".equals(text(list.getChildAt(0), R.id.status)));
        assertEquals("Google", text(list.getChildAt(0), R.id.name));

        list.getChildAt(0).performClick();
        settle();
        assertEquals("Unbind your Google account?", shadowOf(page).peekNextStartedActivityForResult().intent.getStringExtra("MESSAGE"));
        confirm();
        until(() -> "Not bound".equals(text(list.getChildAt(0), R.id.status)));

        list.getChildAt(0).performClick();
        until(() -> "Bound".equals(text(list.getChildAt(0), R.id.status)));
    }

    @Test
    public void newNicknameIsSavedAndShowsOnTheUserCentre() throws Exception {
        Activity information = information();
        list(information).getChildAt(0).performClick();
        FragmentActivity host = (FragmentActivity) open(shadowOf(information).getNextStartedActivity());
        AlertDialog dialog = dialog(host);
        assertEquals(EMAIL, ((EditText) dialog.findViewById(R.id.nickName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.nickName)).setText("Parcel fan");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(host::isFinishing);

        assertEquals("Parcel fan", ((TextView) ((ViewGroup) accountRow()).getChildAt(0)).getText().toString());
    }

    @Test
    public void countryIsSavedAndASecondTapWhileOneIsSentIsDropped() throws Exception {
        page = fromInformation(3);
        List<Request<?>> queued = new ArrayList<>();
        UserComponent.getInstance().getAnalyticsSession().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        });
        list(page).getChildAt(5).performClick();
        list(page).getChildAt(7).performClick();
        assertEquals(1, queued.size());
        await(page::isFinishing);
        assertEquals(5, login.getUserModel().country());

        assertEquals(0, signIn(EMAIL, PASSWORD));
        assertEquals(5, login.getUserModel().country());
        assertEquals(UserCountryActivity.Companion.getCountryNames().get(5),
                text(list(information()).getChildAt(3), R.id.value));
    }

    @Test
    public void pagesRefuseToOpenWhenSignedOut() throws Exception {
        login.signOut();
        for (Class<? extends Activity> page : List.of(UserInformationActivity.class, UserChangePasswordActivity.class,
                UserCountryActivity.class, UserSocialAccountActivity.class)) {
            assertTrue(page.getSimpleName(), open(page).isFinishing());
        }
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class)
                .putExtra("CLASS_NAME", UserNickNameDialog.class.getName())).isFinishing());
    }
}
