/*
 * Builds UserEligibilityLogic objects for Dagger from providers of the user eligibility repository
 * and the user repository. get() asks each once, in that order, and newInstance() passes both to
 * the UserEligibilityLogic constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.UserEligibilityRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserEligibilityLogicFactory implements Factory<UserEligibilityLogic> {
  private final Provider<UserEligibilityRepository> userEligibilityRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserEligibilityLogicFactory(
      Provider<UserEligibilityRepository> userEligibilityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userEligibilityRepositoryProvider = userEligibilityRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserEligibilityLogic get() {
    // Each call returns a new UserEligibilityLogic. If the eligibility provider throws, the user
    // repository provider is not asked.
    return newInstance(userEligibilityRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UserEligibilityLogicFactory create(
      Provider<UserEligibilityRepository> userEligibilityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Returns a fresh factory on each call.
    return new UserEligibilityLogicFactory(userEligibilityRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Usable directly with instances that already exist; the eligibility repository comes first.
   */
  public static UserEligibilityLogic newInstance(
      UserEligibilityRepository userEligibilityRepository, UserRepository userRepository) {
    return new UserEligibilityLogic(userEligibilityRepository, userRepository);
  }
}
