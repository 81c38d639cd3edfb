/*
 * Turns navigate calls into NavigationData values set on a single-use UI event, which observers
 * then read.
 */
package belmevo.app.uikit.utils.navigation;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * The navigation requests of a view model; a NavigationHandler carries them out.
 */
public class NavigationEvent extends SingleUIEvent<NavigationData> {
    public void navigate(int code) {
        // Requests without a payload carry null as data.
        navigate(code, null);
    }

    public void navigate(int code, Object data) {
        set(new NavigationData(code, data));
    }
}
