/*
 * Holds the shared preferences and request queue that the cooperate modules need, set once through
 * the constructor. getInstance reaches the instance by casting the context held by
 * AppContextHolder to CooperateComponentOwner.
 */
package belmevo.app.ui.cooperate.common.component;

import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.sync.data.store.UiBaseSharedPreferences;
import belmevo.app.ui.cooperate.page.component.CooperateComponentOwner;

/**
 * What the cooperate modules use from the application graph.
 */
public class PetalComponent {
    private final UiBaseSharedPreferences uiKitBaseSharedPreferences;
    private final ApiRequestQueue requestQueue;

    public PetalComponent(UiBaseSharedPreferences uiKitBaseSharedPreferences, ApiRequestQueue requestQueue) {
        this.uiKitBaseSharedPreferences = uiKitBaseSharedPreferences;
        this.requestQueue = requestQueue;
    }

    public static PetalComponent getInstance() {
        // That context must implement CooperateComponentOwner, or this cast throws
        // ClassCastException.
        return ((CooperateComponentOwner) AppContextHolder.getContext()).getPetalComponent();
    }

    public UiBaseSharedPreferences getUiKitBaseSharedPreferences() {
        return uiKitBaseSharedPreferences;
    }

    public ApiRequestQueue getRequestQueue() {
        return requestQueue;
    }
}
