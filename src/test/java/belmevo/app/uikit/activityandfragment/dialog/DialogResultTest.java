/*
 * Starts dialog fragments inside YQFragmentActivity from an intent naming the class under
 * CLASS_NAME, and checks the result the host finishes with. show builds that intent from the
 * dialog's arguments and returns the showing AlertDialog, passing the host out through a
 * one-element array. result asserts that the host finished with RESULT_OK and returns its result
 * intent, whose ACTION_TYPE and extras carry the answer.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import static belmevo.app.Screens.dialog;
import static belmevo.app.Screens.idle;
import static belmevo.app.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.ui.track.page.trackresult.TrackResultDialog;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.SingleChoicesDialogFragment.ChoiceItem;

/**
 * The dialogs run in YQFragmentActivity, as NavigationWrapper.showDialogForResult starts them, and
 * their choice comes back as the host's result.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogResultTest {
    /**
     * The host goes out through host[0] because the return value is the dialog; each call
     * overwrites it, so later asserts read the newest host.
     */
    private static AlertDialog show(Class<?> dialogClass, Bundle arguments, YQFragmentActivity[] host) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class)
                .putExtras(arguments).putExtra("CLASS_NAME", dialogClass.getName());
        host[0] = start(YQFragmentActivity.class, intent).get();
        return dialog(host[0]);
    }

    /**
     * Valid only after the dialog answered: it fails unless the host is finishing with RESULT_OK.
     */
    private static Intent result(YQFragmentActivity host) {
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        return shadowOf(host).getResultIntent();
    }

    @Test
    public void confirmAnswersOneForPositiveAndTwoForNegativeWithItsContext() {
        // CONTEXT is a caller bundle that must come back unchanged in the result, here carrying
        // trackNo.
        Bundle arguments = ConfirmDialogFragment.createArguments("Title", "Sure?", null, null, false, true);
        Bundle context = new Bundle();
        context.putString("trackNo", "RR123");
        arguments.putBundle("CONTEXT", context);
        YQFragmentActivity[] host = new YQFragmentActivity[1];
        AlertDialog dialog = show(ConfirmDialogFragment.class, arguments, host);
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent positive = result(host[0]);
        assertEquals(1, positive.getIntExtra("ACTION_TYPE", -1));
        assertEquals("RR123", positive.getBundleExtra("CONTEXT").getString("trackNo"));

        // The same arguments start a fresh host; its negative button answers 2 instead of 1.
        show(ConfirmDialogFragment.class, arguments, host).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, result(host[0]).getIntExtra("ACTION_TYPE", -1));
    }

    @Test
    public void singleChoiceAnswersTheTappedIdAtOnceOrNegative() {
        Bundle arguments = SingleChoicesDialogFragment.Companion.createArguments("Filter",
                Arrays.asList(new ChoiceItem(7, "All"), new ChoiceItem(9, "Delivered")), 7, null, "Cancel", true);
        YQFragmentActivity[] host = new YQFragmentActivity[1];
        AlertDialog dialog = show(SingleChoicesDialogFragment.class, arguments, host);
        // Ids 7 and 9 with 7 preselected; clicking position 1 answers at once, without a confirm
        // button, with ACTION_TYPE 1 and id 9 under EXTRA's RESULT.
        dialog.getListView().performItemClick(null, 1, 1);
        Intent chosen = result(host[0]);
        assertEquals(1, chosen.getIntExtra("ACTION_TYPE", -1));
        assertEquals(9, chosen.getBundleExtra("EXTRA").getInt("RESULT"));

        show(SingleChoicesDialogFragment.class, arguments, host).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle lets the negative click reach the host before result reads it.
        idle();
        assertEquals(2, result(host[0]).getIntExtra("ACTION_TYPE", -1));

        // A dialog made not cancelable stays on back.
        arguments.putBoolean("CANCELABLE", false);
        dialog = show(SingleChoicesDialogFragment.class, arguments, host);
        dialog.onBackPressed();
        idle();
        // The host stays unfinished, so no result is sent.
        assertTrue(dialog.isShowing());
        assertFalse(host[0].isFinishing());
    }

    @Test
    public void trackResultNoticeAnswersMinusOneOnBack() {
        YQFragmentActivity[] host = new YQFragmentActivity[1];
        // The dialog needs no arguments; back answers -1, and the default of 0 tells a missing
        // extra apart from that.
        show(TrackResultDialog.class, new Bundle(), host).onBackPressed();
        idle();
        assertEquals(-1, result(host[0]).getIntExtra("ACTION_TYPE", 0));
    }
}
