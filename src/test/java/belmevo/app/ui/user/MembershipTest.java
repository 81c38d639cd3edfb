/*
 * Robolectric tests that drive the membership redirect, the plans list and the plan purchase,
 * starting each page by an explicit intent and polling with await for server replies. The rule
 * hosts the server for each test. signOut runs first, so every test begins signed out unless it
 * calls addAccountAndSignIn. buyFirstPlan chains the purchase: it taps the first plan and takes
 * the payment start. It can mark that order paid, hands the payment page's result back, and
 * returns the pending result-dialog start for the caller to show or answer.
 */
package belmevo.app.ui.user;

import static belmevo.app.LocalServerRule.await;
import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.handBack;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;
import java.util.Collections;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.Screens;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.resource.keys.PayResultStrings;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.page.usermember.UserMemberActivity;
import belmevo.app.ui.user.page.userplan.UserPlanActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * The membership and plans pages, started by their intents as the navigators do, signed in through
 * the account stand-in, against the local stand-in server, whose pay server answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    private static final String EMAIL = "plans@mail.example";
    @Rule
    public LocalServerRule server = new LocalServerRule();
    /**
     * The login manager comes from the component singleton and keeps its session across tests,
     * which is why signOut runs before each one.
     */
    private final UserLoginManager users = UserComponent.getInstance().getUserLoginManager();

    @Before
    public void signOut() {
        // signOut is only called while a session exists.
        if (users.isLoggedIn()) {
            users.signOut();
        }
    }

    private static <A extends Activity> A start(Class<A> page) {
        // The page is started with an intent naming its own class, and the activity is taken from
        // the returned controller.
        return Screens.start(page, new Intent(RuntimeEnvironment.getApplication(), page)).get();
    }

    /** Waits until page starts a page for a result; returns that start, which stays to be taken. */
    private static IntentForResult awaitStarted(Activity page) throws InterruptedException {
        // Polls until the page has recorded a start for a result. Peeking leaves that start
        // queued, so the caller can still take it with getNextStartedActivityForResult.
        await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        return shadowOf(page).peekNextStartedActivityForResult();
    }

    /**
     * Buys the first plan on the plans page: the payment page (the billing stand-in) answers, and
     * the start of the result dialog, left to be taken, is returned. paid: the test marks the order paid first.
     */
    private IntentForResult buyFirstPlan(UserPlanActivity page, boolean paid) throws Exception {
        // Plan rows load asynchronously, and a click before they show would find no child 0 to
        // tap.
        await(() -> !rowTexts(page).isEmpty());
        ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        awaitStarted(page);
        // Taking the payment start removes it from the queue, so the next awaitStarted can only
        // return the result-dialog start.
        IntentForResult pay = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(20001, pay.requestCode);
        if (paid) {
            // The order id is the orderId query parameter of the payment intent's data. It is
            // marked paid before the payment page runs, so that page's answer reports the order as
            // paid.
            server.server.payServer.markPaid(Uri.parse(pay.intent.getDataString()).getQueryParameter("orderId"));
        }
        // Runs a copy of the payment intent, then delivers that page's result to the plans page as
        // the reply to the start it made.
        handBack(page, pay.intent, Launcher.start(new Intent(pay.intent)).get());
        IntentForResult result = awaitStarted(page);
        assertEquals(20002, result.requestCode);
        return result;
    }

    private static View dialog(YQFragmentActivity host) {
        // Returns the decor view of the dialog's window, so findViewById reaches the dialog's own
        // views.
        return Screens.dialog(host).getWindow().getDecorView();
    }

    /** Job 1; the member's page is in job 4. */
    @Test
    public void membershipSendsTheSignedOutToSignInAndANonMemberToThePlans() throws Exception {
        UserMemberActivity page = start(UserMemberActivity.class);
        // Signed out, the member page starts sign-in and finishes itself rather than showing
        // anything.
        nextStarted(page, UserEntranceActivity.class);
        assertTrue(page.isFinishing());

        // Signed in without a membership, the same page sends the user to the plans page instead.
        server.addAccountAndSignIn(EMAIL);
        page = start(UserMemberActivity.class);
        nextStarted(page, UserPlanActivity.class);
        assertTrue(page.isFinishing());
    }

    /** Job 2. */
    @Test
    public void plansPageListsThePlansWithTheirPrices() throws Exception {
        server.addAccountAndSignIn(EMAIL);
        UserPlanActivity page = start(UserPlanActivity.class);
        await(() -> !rowTexts(page).isEmpty());
        // Each row's text joins the plan name and its price text, with nothing in between.
        assertEquals(Arrays.asList("Monthly membershipUS$2.99", "Yearly membershipUS$29.99"), rowTexts(page));
    }

    /** Job 3. */
    @Test
    public void buyingAPlanEndsUnpaidAndTheUserStaysANonMember() throws Exception {
        server.addAccountAndSignIn(EMAIL);
        UserPlanActivity page = start(UserPlanActivity.class);
        // The result dialog's start intent is run in a fragment host, and the shown dialog is
        // inspected.
        View dialog = dialog(Screens.start(YQFragmentActivity.class, buyFirstPlan(page, false).intent).get());
        assertEquals("The payment was not completed.", ((TextView) dialog.findViewById(R.id.payTips)).getText().toString());
        assertEquals("US$2.99", ((TextView) dialog.findViewById(R.id.payPrice)).getText().toString());
        // After the unpaid ending, the member level on the user model is still 0.
        assertEquals(0, users.getUserModel().getBuyerMemberInfo().getMemberLevel());
    }

    /** Job 4. */
    @Test
    public void anOrderMarkedPaidValidatesAndTheMemberPageShowsTheMembership() throws Exception {
        server.addAccountAndSignIn(EMAIL);
        UserPlanActivity page = start(UserPlanActivity.class);
        buyFirstPlan(page, true);
        // answerDialog shows the pending dialog start and runs the block on it. The level is
        // checked before the button is pressed, so validation has already updated the user model
        // by the time the dialog appears.
        answerDialog(page, dialog -> {
            assertEquals(PayResultStrings.sbSuccessDesc.getText(),
                    ((TextView) dialog.findViewById(R.id.payTips)).getText().toString());
            assertEquals(4010, users.getUserModel().getBuyerMemberInfo().getMemberLevel());
            dialog.findViewById(R.id.payButton).performClick();
        });
        // Pressing the dialog's button closes the plans page.
        assertTrue(page.isFinishing());

        UserMemberActivity member = start(UserMemberActivity.class);
        // The member page now stays open and lists only the plan that was bought.
        await(() -> !rowTexts(member).isEmpty());
        assertFalse(member.isFinishing());
        assertEquals(Collections.singletonList("Monthly membership"), rowTexts(member));
    }
}
