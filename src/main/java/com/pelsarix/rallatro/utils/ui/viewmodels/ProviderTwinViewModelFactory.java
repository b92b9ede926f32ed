/*
 * Supplies SmsVerificationViewModel instances from a UserRepository provider and a UserApi
 * provider, resolving both on each get call and passing them through newInstance to the view-model
 * constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.UserApi;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderTwinViewModelFactory implements Factory<SmsVerificationViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<UserApi> userLogic;

  public ProviderTwinViewModelFactory(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic) {
    this.userRepository = userRepository;
    this.userLogic = userLogic;
  }

  /**
   * Resolves the repository first, then the UserApi, and builds a new view model on each call; if
   * the repository provider throws, the UserApi provider is never asked.
   */
  @Override
  public SmsVerificationViewModel get() {
    return newInstance(userRepository.get(), userLogic.get());
  }

  public static ProviderTwinViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic) {
    return new ProviderTwinViewModelFactory(userRepository, userLogic);
  }

  public static SmsVerificationViewModel newInstance(UserRepository userRepository,
      UserApi userLogic) {
    return new SmsVerificationViewModel(userRepository, userLogic);
  }
}
