/*
 * Holds one PayConfiguration, created with the component; every getPayConfiguration call returns
 * that same object.
 */
package belmevo.app.application.dagger;

import belmevo.app.backendpay.PayConfiguration;

/**
 * Provides the pay module's configuration.
 */
public class BackendPayComponent {
    private final PayConfiguration payConfiguration = new PayConfiguration();

    public PayConfiguration getPayConfiguration() {
        return payConfiguration;
    }
}
