/*
 * Routes page starts through the fragment when one was given and through the activity otherwise,
 * so that startActivityForResult delivers the result to whichever of them started it. Dialog pages
 * are intents to YQFragmentActivity that carry the caller's arguments plus the dialog class's
 * name. showDialog and showDialogForResult differ only in whether a result is awaited.
 */
package belmevo.app.uikit.utils.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * Starts pages from the page that navigates: through its fragment when there is one, so that
 * results come back to the fragment, else through its activity.
 */
public class NavigationWrapper {
    public final AppCompatActivity activity;
    public final Fragment fragment;

    public NavigationWrapper(AppCompatActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void startIntent(Intent intent) {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the dialog fragment dialogClass in a YQFragmentActivity; its action comes back as the
     * result of requestCode.
     */
    public void showDialogForResult(Class<?> dialogClass, Bundle arguments, int requestCode) {
        Intent intent = dialogIntent(dialogClass, arguments);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void showDialog(Class<?> dialogClass, Bundle arguments) {
        startIntent(dialogIntent(dialogClass, arguments));
    }

    /**
     * activity is the intent's context even when fragment is set, so activity must not be null.
     * The class name is put after the arguments, so a CLASS_NAME key in arguments is overwritten.
     */
    private Intent dialogIntent(Class<?> dialogClass, Bundle arguments) {
        return new Intent(activity, YQFragmentActivity.class).putExtras(arguments)
                .putExtra("CLASS_NAME", dialogClass.getName());
    }
}
