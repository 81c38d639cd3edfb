/*
 * Holds the main screen's state: the selected tab, unread counts for three sections, the account
 * info and the launch arguments. On create it binds the counters to the notification center and
 * subscribes to account and dark-mode changes. It also registers itself for language events until
 * it is destroyed. Theme and language changes both emit navigation code 20001. handleArguments
 * turns a launch deep link into a tab choice or a "url" argument.
 */
package belmevo.app.ui.main.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.common.user.NotificationCenter;
import belmevo.app.commonbusinesslayer.account.LocalSettings;
import belmevo.app.core.user.UserInfo;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceManager;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * 主界面ViewModel
 *
 */

public class YQMainViewModel extends MVVMViewModel {
    /**
     * Tab index: 0 by default, 1 for deal links, 2 for user-center links.
     */
    public YQObservableInt selectedTab = new YQObservableInt(0);
    /**
     * Collects the launch intent's extras, plus a "url" entry for deep links that pick no tab.
     */
    public Bundle arguments = new Bundle();
    public UnreadObservableInt trackUnread = new UnreadObservableInt(0);
    public UnreadObservableInt dealsUnread = new UnreadObservableInt(0);
    public UnreadObservableInt userCenterUnread = new UnreadObservableInt(0);
    public ObservableField<UserInfo> accountInfo = new ObservableField<>();
    private Set<LifecycleObservable.Subscription> subscriptions = new HashSet<>();
    /**
     * Last seen dark-mode flag, so only a real flip triggers a rebuild.
     */
    private boolean lastDarkMode = false;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);

        final AppComponent component = YQApplication.getComponent();
        final NotificationCenter notificationCenter = component.notificationCenter();

        // Read before subscribing, so the first change event is compared with the state at
        // creation.
        lastDarkMode = component.appSettings().isDarkMode();
        // Each counter follows its own notification center key within the owner's lifecycle.
        trackUnread.bind(notificationCenter, owner, "Track");
        dealsUnread.bind(notificationCenter, owner, "Deals");
        userCenterUnread.bind(notificationCenter, owner, "UserCenter");

        final LocalSettings localSettings = component.localSettings();

        subscriptions.add(
                localSettings
                        .accountChanges()
                        .register(owner, change -> updateAccountInfo(localSettings)));

        subscriptions.add(
                component
                        .localSettings()
                        .darkModeChanges()
                        .register(owner, change -> onNightModeChanged(component)));
        // Registers this object for events such as LanguageChangedEvent, which are delivered to
        // onEventMainThread; onDestroy undoes this.
        ProviderNames.provider().register(this);
    }

    /** A new interface language redraws the screen, as a theme change does. */
    public void onEventMainThread(ResourceManager.LanguageChangedEvent event) {
        navigationEvent.navigate(20001);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ProviderNames.provider().unregister(this);
    }

    private void updateAccountInfo(LocalSettings localSettings) {
        UserInfo info = localSettings.getAccountInfo();
        this.accountInfo.set(info);
        // The deals counter is set to 1 or 0 from the stored flag, replacing the value it held.
        this.dealsUnread.set(localSettings.isDealsUnread() ? 1 : 0);
    }

    private void onNightModeChanged(AppComponent component) {
        boolean isDarkMode = component.appSettings().isDarkMode();
        // Repeated events with the same value are ignored: false then true navigates once, and a
        // second true does nothing.
        if (isDarkMode != lastDarkMode) {
            lastDarkMode = isDarkMode;
            navigationEvent.navigate(20001);
        }
    }

    private String getViewUrl(Intent intent) {
        // Intents replayed from recents return no URL, so an old deep link is not run again.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return null;
        }
        String action = intent.getAction();
        String dataString = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(dataString)) {
            return dataString;
        }
        return null;
    }

    @Override
    public boolean handleArguments(Bundle savedInstanceState, Intent intent) {
        String url = getViewUrl(intent);
        // Extras are copied first, so a deep link's "url" overwrites any extra with that key.
        if (intent.getExtras() != null) {
            arguments.putAll(intent.getExtras());
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("belmevo://deal") || url.startsWith("belmevo://deals.parcelwatch.example/")) {
                selectedTab.set(1);
            } else if (url.startsWith("belmevo://usercenter") || url.startsWith("belmevo://user.parcelwatch.example/")) {
                selectedTab.set(2);
            } else {
                arguments.putString("url", url);
            }
        }
        return true;
    }
}
