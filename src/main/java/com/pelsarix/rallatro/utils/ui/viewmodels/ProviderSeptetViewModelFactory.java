/*
 * Supplies RegistrationViewModel2 instances from seven providers: both
 * RegistrationEventsRepository types (rallatro.api and app.data.repository), a UserApi, a
 * UserRepository, the RallaTroConfigurationRepository, a ConfigurationLoader and a
 * CountryCodeRepository. The constructor and create store the providers without resolving them.
 * Each get call resolves all seven in field order and passes the values through newInstance, which
 * forwards them unchanged to the view-model constructor, so every call returns a new view model.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.ConfigurationLoader;
import rallatro.api.UserApi;
import app.data.repository.CountryCodeRepository;
import app.data.repository.RegistrationEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderSeptetViewModelFactory implements Factory<RegistrationViewModel2> {
  /**
   * Fully qualified because the import gives the short name RegistrationEventsRepository to the
   * app.data.repository type in the next field; the two are different types.
   */
  private final Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic;

  private final Provider<RegistrationEventsRepository> registrationEventsRepository;

  private final Provider<UserApi> userLogic;

  private final Provider<UserRepository> userRepository;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  private final Provider<ConfigurationLoader> configurationRallaTroLogic;

  private final Provider<CountryCodeRepository> countryCodeRepository;

  /**
   * Null providers are not rejected here; a null one surfaces as a NullPointerException only when
   * get dereferences it.
   */
  public ProviderSeptetViewModelFactory(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<UserApi> userLogic, Provider<UserRepository> userRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<CountryCodeRepository> countryCodeRepository) {
    this.registrationEventsLogic = registrationEventsLogic;
    this.registrationEventsRepository = registrationEventsRepository;
    this.userLogic = userLogic;
    this.userRepository = userRepository;
    this.configurationRallaTroRepository = configurationRallaTroRepository;
    this.configurationRallaTroLogic = configurationRallaTroLogic;
    this.countryCodeRepository = countryCodeRepository;
  }

  /**
   * All seven dependencies are requested on each call in this order: registration logic,
   * registration repository, user logic, user repository, configuration repository, configuration
   * loader, country code. A provider that throws ends the call before the later ones run.
   */
  @Override
  public RegistrationViewModel2 get() {
    return newInstance(registrationEventsLogic.get(), registrationEventsRepository.get(), userLogic.get(), userRepository.get(), configurationRallaTroRepository.get(), configurationRallaTroLogic.get(), countryCodeRepository.get());
  }

  public static ProviderSeptetViewModelFactory create(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<UserApi> userLogic, Provider<UserRepository> userRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<CountryCodeRepository> countryCodeRepository) {
    return new ProviderSeptetViewModelFactory(registrationEventsLogic, registrationEventsRepository, userLogic, userRepository, configurationRallaTroRepository, configurationRallaTroLogic, countryCodeRepository);
  }

  /**
   * The seven parameter types are all distinct, so reordering arguments at a call site fails to
   * compile instead of mixing up dependencies.
   */
  public static RegistrationViewModel2 newInstance(
      rallatro.api.RegistrationEventsRepository registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository,
      UserApi userLogic, UserRepository userRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      ConfigurationLoader configurationRallaTroLogic, CountryCodeRepository countryCodeRepository) {
    return new RegistrationViewModel2(registrationEventsLogic, registrationEventsRepository, userLogic, userRepository, configurationRallaTroRepository, configurationRallaTroLogic, countryCodeRepository);
  }
}
