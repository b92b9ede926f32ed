/*
 * Supplies RegistrationEventsViewModel instances from two providers whose types share the simple
 * name RegistrationEventsRepository, one from rallatro.api and one from app.data.repository. Each
 * get call resolves both providers and passes the results through newInstance to the view-model
 * constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.RegistrationEventsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderDuoViewModelFactory implements Factory<RegistrationEventsViewModel> {
  /**
   * The type is written with its fully qualified name because the import already binds the short
   * name RegistrationEventsRepository to the app.data.repository type, so the import decides which
   * type the short name means in every parameter list below.
   */
  private final Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic;

  private final Provider<RegistrationEventsRepository> registrationEventsRepository;

  public ProviderDuoViewModelFactory(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository) {
    this.registrationEventsLogic = registrationEventsLogic;
    this.registrationEventsRepository = registrationEventsRepository;
  }

  /**
   * Resolves the rallatro.api provider first and the app.data.repository one second, matching the
   * parameter order of newInstance; a new view model is built on every call.
   */
  @Override
  public RegistrationEventsViewModel get() {
    return newInstance(registrationEventsLogic.get(), registrationEventsRepository.get());
  }

  public static ProviderDuoViewModelFactory create(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository) {
    return new ProviderDuoViewModelFactory(registrationEventsLogic, registrationEventsRepository);
  }

  public static RegistrationEventsViewModel newInstance(
      rallatro.api.RegistrationEventsRepository registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository) {
    return new RegistrationEventsViewModel(registrationEventsLogic, registrationEventsRepository);
  }
}
