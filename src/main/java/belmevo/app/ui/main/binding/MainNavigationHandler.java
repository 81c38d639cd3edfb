/*
 * Extends the shared navigation handler with two codes sent by the main view model: 20001
 * recreates the activity, and 20002 shows a confirm dialog. The handler returns true for both, and
 * every other code goes to the base handler.
 */
package belmevo.app.ui.main.binding;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.resource.keys.ConfirmStrings;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.utils.navigation.NavigationData;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

/**
 * 主界面导航管理器
 *
 */

public class MainNavigationHandler extends NavigationHandler {

    public MainNavigationHandler(AppCompatActivity activity,
                                 SingleUIEvent<NavigationData> singleUIEvent) {
        super(activity, singleUIEvent);
    }

    @Override
    protected boolean handleNavigation(NavigationWrapper navigation, NavigationData data) {
        int code = data.code;
        // YQMainViewModel sends 20001 when dark mode flips or the interface language changes.
        // recreate rebuilds the activity in the new mode and language.
        if (code == 20001) {
            navigation.activity.recreate();
            return true;
        }
        // The confirm dialog's result is requested under the event's own code, 20002; the title,
        // message and button texts all come from ConfirmStrings.
        if (code == 20002) {
            navigation.showDialogForResult(ConfirmDialogFragment.class,
                    ConfirmDialogFragment.createArguments(
                            ConfirmStrings.title.getText(),
                            ConfirmStrings.message.getText(),
                            ConfirmStrings.positive.getText(),
                            ConfirmStrings.negative.getText(),
                            false,
                            true
                    ), data.code);
            return true;
        }
        // Any other code is left to the parent's handling, and the parent's result is returned.
        return super.handleNavigation(navigation, data);
    }
}
