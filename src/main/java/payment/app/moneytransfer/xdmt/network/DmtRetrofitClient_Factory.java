/*
 * Builds DmtRetrofitClient instances for Dagger: get takes a BaseRepoListener from the held
 * provider and hands it to the constructor through newInstance, so every get call returns a new
 * client.
 */
package payment.app.moneytransfer.xdmt.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.app.common.clistner.BaseRepoListener;

public final class DmtRetrofitClient_Factory implements Factory<DmtRetrofitClient> {
  private final Provider<BaseRepoListener> repoListenerProvider;

  public DmtRetrofitClient_Factory(Provider<BaseRepoListener> repoListenerProvider) {
    this.repoListenerProvider = repoListenerProvider;
  }

  @Override
  public DmtRetrofitClient get() {
    // The listener is fetched on each call, so it is whatever instance that provider returns at
    // that moment.
    return newInstance(repoListenerProvider.get());
  }

  public static DmtRetrofitClient_Factory create(Provider<BaseRepoListener> repoListenerProvider) {
    return new DmtRetrofitClient_Factory(repoListenerProvider);
  }

  public static DmtRetrofitClient newInstance(BaseRepoListener repoListener) {
    return new DmtRetrofitClient(repoListener);
  }
}
