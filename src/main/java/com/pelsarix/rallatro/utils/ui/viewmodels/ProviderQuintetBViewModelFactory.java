/*
 * Supplies RegistrationEventsViewModel2 instances from five providers: the rallatro.api and
 * app.data.repository versions of RegistrationEventsRepository, the
 * RallaTroConfigurationRepository, a ConfigurationLoader and a UserRepository. The constructor and
 * create store these providers and do nothing else. Each get call resolves all five in field order
 * and hands them to newInstance, which calls the view-model constructor in the same order.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.ConfigurationLoader;
import app.data.repository.RegistrationEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderQuintetBViewModelFactory implements Factory<RegistrationEventsViewModel2> {
  /**
   * The rallatro.api type is spelled out in full because the import binds the short name
   * RegistrationEventsRepository to the app.data.repository type of the next field.
   */
  private final Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic;

  private final Provider<RegistrationEventsRepository> registrationEventsRepository;

  /**
   * The configuration repository and the configuration loader are separate dependencies with
   * distinct types, each resolved from its own provider.
   */
  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  private final Provider<ConfigurationLoader> configurationRallaTroLogic;

  private final Provider<UserRepository> userRepository;

  public ProviderQuintetBViewModelFactory(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<UserRepository> userRepository) {
    this.registrationEventsLogic = registrationEventsLogic;
    this.registrationEventsRepository = registrationEventsRepository;
    this.configurationRallaTroRepository = configurationRallaTroRepository;
    this.configurationRallaTroLogic = configurationRallaTroLogic;
    this.userRepository = userRepository;
  }

  /**
   * Because providers are resolved on every call, each view model gets whatever its providers hand
   * out at that moment; if any provider throws, the later providers are skipped and no view model
   * is built.
   */
  @Override
  public RegistrationEventsViewModel2 get() {
    return newInstance(registrationEventsLogic.get(), registrationEventsRepository.get(), configurationRallaTroRepository.get(), configurationRallaTroLogic.get(), userRepository.get());
  }

  public static ProviderQuintetBViewModelFactory create(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<UserRepository> userRepository) {
    return new ProviderQuintetBViewModelFactory(registrationEventsLogic, registrationEventsRepository, configurationRallaTroRepository, configurationRallaTroLogic, userRepository);
  }

  /**
   * Callers holding both registration-event types must pass the rallatro.api one first; the two
   * parameters have different types, so swapping them fails to compile.
   */
  public static RegistrationEventsViewModel2 newInstance(
      rallatro.api.RegistrationEventsRepository registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      ConfigurationLoader configurationRallaTroLogic, UserRepository userRepository) {
    return new RegistrationEventsViewModel2(registrationEventsLogic, registrationEventsRepository, configurationRallaTroRepository, configurationRallaTroLogic, userRepository);
  }
}
