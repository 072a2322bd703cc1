/*
 * Registers XDmtViewModel for Hilt's view-model lookup: BindsModule puts it into a ViewModel map
 * under its class-name key, and KeyModule adds the same string to a set of keys.
 */
package payment.app.moneytransfer.xdmt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XDmtViewModel_HiltModules {
  private XDmtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("payment.app.moneytransfer.xdmt.viewmodel.XDmtViewModel")
    public abstract ViewModel binds(XDmtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
        // This string matches the @StringKey above exactly, so the key set and the map entry name
        // the same view model.
        return "payment.app.moneytransfer.xdmt.viewmodel.XDmtViewModel";
    }
  }
}
