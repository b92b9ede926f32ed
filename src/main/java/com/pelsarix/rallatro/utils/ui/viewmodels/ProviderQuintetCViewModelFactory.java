/*
 * Supplies RegistrationViewModel instances from five providers: a UserRepository, a UserApi, the
 * rallatro.api and app.data.repository versions of RegistrationEventsRepository, and an
 * AdsManager. The constructor and create only store the providers. Each get call resolves the five
 * in field order and passes them through newInstance to the view-model constructor, producing a
 * new view model each time.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.AdsManager;
import rallatro.api.UserApi;
import app.data.repository.RegistrationEventsRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderQuintetCViewModelFactory implements Factory<RegistrationViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<UserApi> userLogic;

  /**
   * Written fully qualified because the imported short name RegistrationEventsRepository refers to
   * the app.data.repository type held by the next field.
   */
  private final Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic;

  private final Provider<RegistrationEventsRepository> registrationEventsRepository;

  private final Provider<AdsManager> adsLogic;

  public ProviderQuintetCViewModelFactory(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic,
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdsManager> adsLogic) {
    this.userRepository = userRepository;
    this.userLogic = userLogic;
    this.registrationEventsLogic = registrationEventsLogic;
    this.registrationEventsRepository = registrationEventsRepository;
    this.adsLogic = adsLogic;
  }

  /**
   * A provider that throws stops the call before the ones after it are resolved, so, for example,
   * an AdsManager failure surfaces only after the four earlier providers have already been asked.
   */
  @Override
  public RegistrationViewModel get() {
    return newInstance(userRepository.get(), userLogic.get(), registrationEventsLogic.get(), registrationEventsRepository.get(), adsLogic.get());
  }

  public static ProviderQuintetCViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic,
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdsManager> adsLogic) {
    return new ProviderQuintetCViewModelFactory(userRepository, userLogic, registrationEventsLogic, registrationEventsRepository, adsLogic);
  }

  /**
   * Forwards the five dependencies unchanged, and without null checks, to the
   * RegistrationViewModel constructor.
   */
  public static RegistrationViewModel newInstance(UserRepository userRepository,
      UserApi userLogic,
      rallatro.api.RegistrationEventsRepository registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository,
      AdsManager adsLogic) {
    return new RegistrationViewModel(userRepository, userLogic, registrationEventsLogic, registrationEventsRepository, adsLogic);
  }
}
