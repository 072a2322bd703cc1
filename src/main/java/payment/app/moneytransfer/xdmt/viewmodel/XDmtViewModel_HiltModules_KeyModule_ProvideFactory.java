/*
 * Exposes KeyModule.provide as a Dagger Factory of String; create returns one shared, stateless
 * instance.
 */
package payment.app.moneytransfer.xdmt.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XDmtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XDmtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key fails here instead
    // of later.
    return Preconditions.checkNotNullFromProvides(XDmtViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder's field is built once, when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final XDmtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XDmtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
