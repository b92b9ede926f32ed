/*
 * Supplies UserRegistrationViewModel2 instances from six providers: a UserRepository, a UserApi, a
 * ConfigurationLoader, the RallaTroConfigurationRepository, an InterestsRepository and an
 * InternetAvailabilityChecker held as genericRepository. The constructor and create keep only the
 * providers. Each get call resolves the six in field order and hands them through newInstance to
 * the view-model constructor, giving a new view model per call.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.ConfigurationLoader;
import rallatro.api.UserApi;
import app.data.repository.InterestsRepository;
import app.data.repository.InternetAvailabilityChecker;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderSextetViewModelFactory implements Factory<UserRegistrationViewModel2> {
  private final Provider<UserRepository> userRepository;

  private final Provider<UserApi> userLogic;

  private final Provider<ConfigurationLoader> configurationRallaTroLogic;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  private final Provider<InterestsRepository> interestsRepository;

  /**
   * Named genericRepository although its type is InternetAvailabilityChecker, and the same name is
   * used for this dependency in every parameter list below.
   */
  private final Provider<InternetAvailabilityChecker> genericRepository;

  /**
   * Stores the providers exactly as given; nothing is resolved or checked until get runs.
   */
  public ProviderSextetViewModelFactory(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<InterestsRepository> interestsRepository,
      Provider<InternetAvailabilityChecker> genericRepository) {
    this.userRepository = userRepository;
    this.userLogic = userLogic;
    this.configurationRallaTroLogic = configurationRallaTroLogic;
    this.configurationRallaTroRepository = configurationRallaTroRepository;
    this.interestsRepository = interestsRepository;
    this.genericRepository = genericRepository;
  }

  /**
   * Resolution happens here on each call rather than once in the constructor, so constructing the
   * factory never touches the six dependencies. A failing provider stops the call before the later
   * ones are asked.
   */
  @Override
  public UserRegistrationViewModel2 get() {
    return newInstance(userRepository.get(), userLogic.get(), configurationRallaTroLogic.get(), configurationRallaTroRepository.get(), interestsRepository.get(), genericRepository.get());
  }

  public static ProviderSextetViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<InterestsRepository> interestsRepository,
      Provider<InternetAvailabilityChecker> genericRepository) {
    return new ProviderSextetViewModelFactory(userRepository, userLogic, configurationRallaTroLogic, configurationRallaTroRepository, interestsRepository, genericRepository);
  }

  /**
   * Takes the six already-resolved dependencies in the order get supplies them and passes them on
   * unchanged.
   */
  public static UserRegistrationViewModel2 newInstance(UserRepository userRepository,
      UserApi userLogic,
      ConfigurationLoader configurationRallaTroLogic,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      InterestsRepository interestsRepository, InternetAvailabilityChecker genericRepository) {
    return new UserRegistrationViewModel2(userRepository, userLogic, configurationRallaTroLogic, configurationRallaTroRepository, interestsRepository, genericRepository);
  }
}
