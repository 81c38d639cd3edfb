/*
 * Robolectric tests for the signed-in account pages, each reached the way a user does: the user
 * centre's account row opens the information page, and one of its rows opens the page under test.
 * setUp signs the account in, and the helpers then work on the page field, which each test must
 * set before calling view, sendCode or confirm. Waiting is done by polling, and until also settles
 * the screen between polls so lists lay out. The last test checks that each page closes itself
 * when signed out.
 */
package belmevo.app.ui.user.page;

import static belmevo.app.LocalServerRule.PASSWORD;
import static belmevo.app.LocalServerRule.await;
import static belmevo.app.LocalServerRule.signIn;
import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.dialog;
import static belmevo.app.Screens.link;
import static belmevo.app.Screens.pageContent;
import static belmevo.app.Screens.rows;
import static belmevo.app.Screens.settle;
import static belmevo.app.Screens.tap;
import static belmevo.app.Screens.type;
import static belmevo.app.Screens.userCentreRowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    private static final String OTHER = "other@mail.example";
    @Rule
    public LocalServerRule rule = new LocalServerRule();
    /**
     * The login manager is shared through the component singleton; setUp signs in through it and
     * some tests sign out.
     */
    private final UserLoginManager login = UserComponent.getInstance().getUserLoginManager();
    /**
     * The page under test; view, sendCode and confirm all act on it.
     */
    private Activity page;
    /**
     * The main screen, set by accountRow, so the nickname test can read the user centre
     * afterwards.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        rule.addAccountAndSignIn(EMAIL);
    }

    private Activity open(Class<? extends Activity> page) throws ClassNotFoundException {
        // Starts the page by an intent naming its class.
        return rule.open(new Intent(RuntimeEnvironment.getApplication(), page));
    }

    /** Waits until done holds, letting the screen settle in between. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        await(() -> {
            // Settling inside each poll lets layout and posted work run, so a RecyclerView gains
            // its children.
            settle();
            return done.getAsBoolean();
        });
    }

    /** The user centre's first row, the account's, on the main screen's user tab. */
    private View accountRow() throws Exception {
        main = rule.open(link("belmevo://usercenter"));
        // Child 0 is the account row; the main screen is kept in main as a side effect.
        return ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    /** The account's information page, opened by the user centre's account row. */
    private Activity information() throws Exception {
        View row = accountRow();
        row.performClick();
        // The row's context is the main activity, and the start taken from it is the information
        // page.
        return rule.open(shadowOf((Activity) row.getContext()).getNextStartedActivity());
    }

    /** Taps the information page's row and returns the page it starts. */
    private Activity fromInformation(int row) throws Exception {
        Activity information = information();
        // The information rows are used by index: 0 nickname, 1 email, 2 password, 3 country, 4
        // tracked emails, 5 linked accounts.
        rows(pageContent(information)).get(row).performClick();
        return rule.open(shadowOf(information).getNextStartedActivity());
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the shown send-code control of the include inputId and waits for the code the server sent email. */
    private String sendCode(int inputId, String email) throws InterruptedException {
        tap(view(inputId).findViewById(R.id.countDownView));
        // Waits for both the server's code and the disabled countdown, so the send has been
        // answered and the control is counting down.
        await(() -> rule.server.accounts.code(email) != null && !view(inputId).findViewById(R.id.countDownView).isEnabled());
        return rule.server.accounts.code(email);
    }

    /** Answers OK to the dialog the page opened for a result. */
    private void confirm() {
        // Uses the page field, so page must be the page that opened the dialog.
        answerDialog(page, dialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
    }

    @Test
    public void forgotPasswordRefusesBadPasswordsAndSetsOneThatSignsIn() throws Exception {
        // setUp signed in, so this test signs out before using the entrance page.
        login.signOut();
        Activity entrance = page = open(UserEntranceActivity.class);
        type(page, R.id.emailInput, EMAIL);
        tap(page, R.id.submitButton);
        // The forgot-password link exists only after the email step has been submitted.
        await(() -> view(R.id.forgetPassword) != null);
        tap(page, R.id.forgetPassword);
        page = rule.open(shadowOf(page).getNextStartedActivity());
        type(page, R.id.codeInput, sendCode(R.id.codeInput, EMAIL));
        tap(page, R.id.submitButton);
        await(() -> view(R.id.confirmInput) != null);
        type(page, R.id.passwordInput, "newpass1");
        type(page, R.id.confirmInput, "newpass2");
        // Mismatched passwords, and matching ones that are too short, both keep submit disabled.
        assertFalse(view(R.id.submitButton).isEnabled());
        type(page, R.id.passwordInput, "short");
        type(page, R.id.confirmInput, "short");
        assertFalse(view(R.id.submitButton).isEnabled());
        type(page, R.id.passwordInput, "newpass1");
        type(page, R.id.confirmInput, "newpass1");
        tap(page, R.id.submitButton);
        await(page::isFinishing);

        // Back on the entrance page, which still holds the email, the new password signs in.
        page = entrance;
        type(page, R.id.passwordInput, "newpass1");
        tap(page, R.id.loginButton);
        await(login::isLoggedIn);
    }

    @Test
    public void changePasswordNeedsTheCurrentOneAndThenSignsInWithTheNewOne() throws Exception {
        page = fromInformation(2);
        type(page, R.id.oldPasswordInput, "wrong-one");
        type(page, R.id.passwordInput, "newpass1");
        type(page, R.id.confirmInput, "newpass1");
        tap(page, R.id.submitButton);
        await(() -> "The password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.oldPasswordInput, PASSWORD);
        tap(page, R.id.submitButton);
        await(page::isFinishing);
        // signIn returns 0 on success. The old password is now refused with a nonzero code.
        assertEquals(0, signIn(EMAIL, "newpass1"));
        assertEquals(-10010202, signIn(EMAIL, PASSWORD));
    }

    @Test
    public void changeEmailConfirmsTheCurrentAddressThenMovesTheAccountToTheNewOne() throws Exception {
        page = fromInformation(1);
        assertEquals(EMAIL, ((TextView) view(R.id.account)).getText().toString());
        type(page, R.id.codeInput, sendCode(R.id.codeInput, EMAIL));
        tap(page, R.id.submitButton);
        await(() -> view(R.id.setupEmail) != null);
        // Advances the main looper 61 seconds so the countdown started by the first code ends.
        // Without it, sendCode could not tap the control again for the new address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(page, R.id.emailInput, OTHER);
        type(page, R.id.codeInput, sendCode(R.id.codeInput, OTHER));
        tap(page, R.id.submitButton);
        await(page::isFinishing);

        // A freshly opened information page shows the new address in its email row.
        assertEquals(OTHER, text(rows(pageContent(information())).get(1), R.id.value));
        assertEquals(0, signIn(OTHER, PASSWORD));
    }

    @Test
    public void trackedEmailIsAddedWithItsCodeAndItsRowSendsTheCallAfterConfirming() throws Exception {
        page = fromInformation(4);
        // The tracked list loads asynchronously; the count starts at zero.
        await(() -> "Tracking 0 emails".equals(((TextView) view(R.id.count)).getText().toString()));
        type(page, R.id.emailInput, OTHER);
        type(page, R.id.codeInput, sendCode(R.id.codeInput, OTHER));
        tap(page, R.id.submitButton);
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        until(() -> list.getChildCount() == 1);
        assertEquals(OTHER, ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Tracking 1 emails", ((TextView) view(R.id.count)).getText().toString());

        list.getChildAt(0).performClick();
        settle();
        // The confirmation dialog start carries its question in the MESSAGE extra. Peeking leaves
        // it queued for confirm to answer.
        assertEquals("Stop tracking this email?", shadowOf(page).peekNextStartedActivityForResult().intent.getStringExtra("MESSAGE"));
        confirm();
        until(() -> "Tracking 0 emails".equals(((TextView) view(R.id.count)).getText().toString()));
        // When the list is empty it is hidden as well as the count reset.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void linkedAccountsShowTheBoundPlatformUnbindAfterConfirmingAndBindAgain() throws Exception {
        // The server links the platform identity to the account under the key built here before
        // the page opens, so the row starts as bound.
        rule.server.accounts.link("2:" + UserComponent.getInstance().getOAuthPlatforms().identity, EMAIL);
        page = fromInformation(5);
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        until(() -> list.getChildCount() == 1 && "Bound".equals(text(list.getChildAt(0), R.id.status)));
        assertEquals("Google", text(list.getChildAt(0), R.id.name));

        list.getChildAt(0).performClick();
        settle();
        assertEquals("Unbind your Google account?", shadowOf(page).peekNextStartedActivityForResult().intent.getStringExtra("MESSAGE"));
        confirm();
        until(() -> "Not bound".equals(text(list.getChildAt(0), R.id.status)));

        // Binding a row that is not bound needs no confirmation.
        list.getChildAt(0).performClick();
        until(() -> "Bound".equals(text(list.getChildAt(0), R.id.status)));

        // An unbind the server refuses leaves the account bound and shows the server's message.
        rule.server.accounts.remove(EMAIL);
        list.getChildAt(0).performClick();
        settle();
        confirm();
        until(() -> "Sign in first.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused unbind leaves the row showing bound.
        assertEquals("Bound", text(list.getChildAt(0), R.id.status));
    }

    @Test
    public void newNicknameIsSavedAndShowsOnTheUserCentre() throws Exception {
        Activity information = information();
        rows(pageContent(information)).get(0).performClick();
        // The nickname row starts a fragment host that shows the nickname dialog.
        FragmentActivity host = (FragmentActivity) rule.open(shadowOf(information).getNextStartedActivity());
        AlertDialog dialog = dialog(host);
        // The dialog's field is prefilled with the current nickname, which is the account's email.
        assertEquals(EMAIL, ((EditText) dialog.findViewById(R.id.nickName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.nickName)).setText("Parcel fan");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(host::isFinishing);

        // main was set by the information call, and its account row now shows the new nickname.
        assertEquals("Parcel fan", userCentreRowTexts(main).get(0));
    }

    @Test
    public void countryIsSavedAndASecondTapWhileOneIsSentIsDropped() throws Exception {
        page = fromInformation(3);
        List<Request<?>> queued = new ArrayList<>();
        // Records every request queued on the shared queue, so the test can count what the taps
        // sent.
        UserComponent.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        });
        RecyclerView countries = pageContent(page);
        countries.getChildAt(5).performClick();
        // A second tap while the first request is in flight queues nothing more.
        countries.getChildAt(7).performClick();
        assertEquals(1, queued.size());
        await(page::isFinishing);
        // The user model holds country 5 once the page closes.
        assertEquals(5, login.getUserModel().country());

        // Signing in again reloads the user from the server, and the country is still 5, so the
        // server kept it.
        assertEquals(0, signIn(EMAIL, PASSWORD));
        assertEquals(5, login.getUserModel().country());
        // The information page's country row shows the name at index 5 of the country list.
        assertEquals(UserCountryActivity.Companion.getCountryNames().get(5),
                text(rows(pageContent(information())).get(3), R.id.value));
    }

    @Test
    public void pagesRefuseToOpenWhenSignedOut() throws Exception {
        login.signOut();
        for (Class<? extends Activity> page : List.of(UserInformationActivity.class, UserChangePasswordActivity.class,
                UserCountryActivity.class, UserSocialAccountActivity.class)) {
            // Each page started while signed out finishes at once; the assert message names the
            // failing page.
            assertTrue(page.getSimpleName(), open(page).isFinishing());
        }
        // The fragment host given the nickname dialog's class name finishes as well.
        assertTrue(rule.open(new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class)
                .putExtra("CLASS_NAME", UserNickNameDialog.class.getName())).isFinishing());
    }
}
