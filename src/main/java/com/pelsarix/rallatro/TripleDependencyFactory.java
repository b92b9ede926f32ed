/*
 * Builds ActiveNotificationsApi. get() resolves an ActiveNotificationsRepository, a UserRepository
 * and a TaskTracker from its providers and passes them to
 * AppComponent.INSTANCE.provideSetupNotificationsLogic. Each create() returns a new factory around
 * the given providers.
 */
package com.pelsarix.rallatro;

import app.data.repository.ActiveNotificationsRepository;
import app.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.ActiveNotificationsApi;
import rallatro.api.TaskTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripleDependencyFactory implements Factory<ActiveNotificationsApi> {
  /**
   * The providers are kept unresolved, so each get() fetches its values from them at call time.
   */
  private final Provider<ActiveNotificationsRepository> firstProvider;

  private final Provider<UserRepository> secondProvider;

  private final Provider<TaskTracker> thirdProvider;

  public TripleDependencyFactory(Provider<ActiveNotificationsRepository> firstProvider,
      Provider<UserRepository> secondProvider, Provider<TaskTracker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ActiveNotificationsApi get() {
    // Arguments are evaluated left to right: first, second, then third provider. An exception from
    // any of them propagates before the module method is called.
    return provideActiveNotificationsApi(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static TripleDependencyFactory create(
      Provider<ActiveNotificationsRepository> firstProvider,
      Provider<UserRepository> secondProvider, Provider<TaskTracker> thirdProvider) {
    return new TripleDependencyFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * A null from the module throws NullPointerException, so a null ActiveNotificationsApi is never
   * injected.
   */
  public static ActiveNotificationsApi provideActiveNotificationsApi(
      ActiveNotificationsRepository notificationsRepository, UserRepository userRepository,
      TaskTracker taskTracker) {
    // Each call reaches the module method again with the values just fetched; this factory caches
    // nothing.
    return Preconditions.checkNotNullFromProvides(
        AppComponent.INSTANCE.provideSetupNotificationsLogic(notificationsRepository, userRepository, taskTracker));
  }
}
