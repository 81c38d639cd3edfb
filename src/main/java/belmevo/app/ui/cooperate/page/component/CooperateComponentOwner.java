/*
 * PetalComponent.getInstance casts the context to this interface to reach the PetalComponent.
 */
package belmevo.app.ui.cooperate.page.component;

import belmevo.app.ui.cooperate.common.component.PetalComponent;

/**
 * Implemented by what holds the application graph (AppComponent, YQApplication).
 */
public interface CooperateComponentOwner {
    PetalComponent getPetalComponent();
}
