/*
 * Supplies the payment configuration on demand: get() hands off to the static provideBackendPay,
 * which asks the held BackendPayComponent for its PayConfiguration and rejects a null result.
 */
package belmevo.app.application.dagger;

import javax.inject.Provider;

import belmevo.app.backendpay.PayConfiguration;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackendPayFactory implements Provider<PayConfiguration> {
  private final BackendPayComponent component;

  public BackendPayFactory(BackendPayComponent component) {
    this.component = component;
  }

  public static BackendPayFactory create(BackendPayComponent component) {
    return new BackendPayFactory(component);
  }

  public static PayConfiguration provideBackendPay(BackendPayComponent component) {
    // A null from getPayConfiguration throws NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(component.getPayConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PayConfiguration get() {
    return provideBackendPay(component);
  }
}
