/*
 * Writes an XDmtRepository's apiService and baseRepoListener fields directly. injectMembers reads
 * one value from each held provider and assigns both fields, while the static injectApiService and
 * injectBaseRepoListener let XDmtRepository_Factory set the same fields without a MembersInjector
 * instance. Because the fields are assigned from this class, they cannot be private in
 * XDmtRepository and must stay reachable from this package.
 */
package payment.app.moneytransfer.xdmt.network.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import payment.app.common.clistner.BaseRepoListener;
import payment.app.moneytransfer.xdmt.network.DmtRetrofitClient;

public final class XDmtRepository_MembersInjector implements MembersInjector<XDmtRepository> {
  private final Provider<DmtRetrofitClient> apiServiceProvider;

  private final Provider<BaseRepoListener> baseRepoListenerProvider;

  public XDmtRepository_MembersInjector(Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.baseRepoListenerProvider = baseRepoListenerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that contract rather
   * than on this class.
   */
  public static MembersInjector<XDmtRepository> create(
      Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    return new XDmtRepository_MembersInjector(apiServiceProvider, baseRepoListenerProvider);
  }

  @Override
  public void injectMembers(XDmtRepository instance) {
    // Each provider is queried once per call, so injecting twice can give the repository different
    // instances if the providers do not cache.
    injectApiService(instance, apiServiceProvider.get());
    injectBaseRepoListener(instance, baseRepoListenerProvider.get());
  }

  public static void injectApiService(XDmtRepository instance, DmtRetrofitClient apiService) {
    instance.apiService = apiService;
  }

  public static void injectBaseRepoListener(XDmtRepository instance,
      BaseRepoListener baseRepoListener) {
    instance.baseRepoListener = baseRepoListener;
  }
}
