/*
 * Supplies UserViewModel instances from three providers: a UserApi, a UserRepository and the
 * RallaTroConfigurationRepository. The constructor and create store the providers. Each get call
 * resolves all three in that order and passes them through newInstance to the UserViewModel
 * constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.UserApi;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderTripleBViewModelFactory implements Factory<UserViewModel> {
  private final Provider<UserApi> userLogic;

  private final Provider<UserRepository> userRepository;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  public ProviderTripleBViewModelFactory(Provider<UserApi> userLogic,
      Provider<UserRepository> userRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository) {
    this.userLogic = userLogic;
    this.userRepository = userRepository;
    this.configurationRallaTroRepository = configurationRallaTroRepository;
  }

  /**
   * A new UserViewModel is built on every call; if a provider throws, the ones after it are not
   * resolved.
   */
  @Override
  public UserViewModel get() {
    return newInstance(userLogic.get(), userRepository.get(), configurationRallaTroRepository.get());
  }

  public static ProviderTripleBViewModelFactory create(Provider<UserApi> userLogic,
      Provider<UserRepository> userRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository) {
    return new ProviderTripleBViewModelFactory(userLogic, userRepository, configurationRallaTroRepository);
  }

  /**
   * Parameter order is user logic, user repository, configuration repository, matching the
   * constructor call below, and no null checks are made.
   */
  public static UserViewModel newInstance(UserApi userLogic, UserRepository userRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository) {
    return new UserViewModel(userLogic, userRepository, configurationRallaTroRepository);
  }
}
