/*
 * Builds RegistrationLogicImpl objects for Dagger from providers of an
 * InternetAvailabilityChecker, the user repository and a RegistrationEventsRepository. get() takes
 * one instance from each, in that order, and newInstance() passes them to the
 * RegistrationLogicImpl constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.RegistrationEventsRepository;

import app.data.repository.InternetAvailabilityChecker;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RegistrationLogicImplFactory implements Factory<RegistrationLogicImpl> {
  private final Provider<InternetAvailabilityChecker> internetAvailabilityCheckerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provides a RegistrationEventsRepository, which is passed on as the third constructor argument.
   */
  private final Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider;

  public RegistrationLogicImplFactory(
      Provider<InternetAvailabilityChecker> internetAvailabilityCheckerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider) {
    this.internetAvailabilityCheckerProvider = internetAvailabilityCheckerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.registrationEventsRepositoryProvider = registrationEventsRepositoryProvider;
  }

  @Override
  public RegistrationLogicImpl get() {
    // Each call builds a new RegistrationLogicImpl. The providers are asked left to right, so if
    // the availability checker provider fails, the other two are never asked.
    return newInstance(internetAvailabilityCheckerProvider.get(), userRepositoryProvider.get(), registrationEventsRepositoryProvider.get());
  }

  public static RegistrationLogicImplFactory create(
      Provider<InternetAvailabilityChecker> internetAvailabilityCheckerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider) {
    // Returns a new factory over the given providers on each call.
    return new RegistrationLogicImplFactory(internetAvailabilityCheckerProvider, userRepositoryProvider, registrationEventsRepositoryProvider);
  }

  /**
   * The RegistrationEventsRepository here is the rallatro.api type from the imports. It is not the
   * app.data.repository class with the same simple name that TransactionEventsSenderFactory uses,
   * and callers must pass the rallatro.api one.
   */
  public static RegistrationLogicImpl newInstance(
      InternetAvailabilityChecker internetAvailabilityChecker, UserRepository userRepository,
      RegistrationEventsRepository registrationEventsRepository) {
    return new RegistrationLogicImpl(internetAvailabilityChecker, userRepository, registrationEventsRepository);
  }
}
