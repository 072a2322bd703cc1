/*
 * Builds XDmtRepository for Dagger in two steps: newInstance calls the no-argument constructor,
 * then get fills the apiService and baseRepoListener fields through the static helpers on
 * XDmtRepository_MembersInjector. Each get returns a fresh repository, and create only wraps the
 * two providers.
 */
package payment.app.moneytransfer.xdmt.network.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.app.common.clistner.BaseRepoListener;
import payment.app.moneytransfer.xdmt.network.DmtRetrofitClient;

public final class XDmtRepository_Factory implements Factory<XDmtRepository> {
  private final Provider<DmtRetrofitClient> apiServiceProvider;

  private final Provider<BaseRepoListener> baseRepoListenerProvider;

  public XDmtRepository_Factory(Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.baseRepoListenerProvider = baseRepoListenerProvider;
  }

  @Override
  public XDmtRepository get() {
    // The constructor takes no dependencies, so both fields stay unset until the next two lines
    // run; code that calls newInstance alone gets a repository without them.
    XDmtRepository instance = newInstance();
    XDmtRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    XDmtRepository_MembersInjector.injectBaseRepoListener(instance, baseRepoListenerProvider.get());
    return instance;
  }

  public static XDmtRepository_Factory create(Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    return new XDmtRepository_Factory(apiServiceProvider, baseRepoListenerProvider);
  }

  public static XDmtRepository newInstance() {
    return new XDmtRepository();
  }
}
