/*
 * Supplies XDmtViewModel to Dagger by taking one XDmtRepository from the held provider on each get
 * call and passing it to the constructor; newInstance builds one from a repository the caller
 * already has.
 */
package payment.app.moneytransfer.xdmt.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.app.moneytransfer.xdmt.network.repo.XDmtRepository;

public final class XDmtViewModel_Factory implements Factory<XDmtViewModel> {
  private final Provider<XDmtRepository> repositoryProvider;

  public XDmtViewModel_Factory(Provider<XDmtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public XDmtViewModel get() {
    // No instance is cached here, so each call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static XDmtViewModel_Factory create(Provider<XDmtRepository> repositoryProvider) {
    return new XDmtViewModel_Factory(repositoryProvider);
  }

  public static XDmtViewModel newInstance(XDmtRepository repository) {
    return new XDmtViewModel(repository);
  }
}
