/*
 * Supplies PermissionEventViewModel instances from four providers: two registration-event
 * repositories that share a simple name but come from rallatro.api and app.data.repository, an
 * AdViewTriggerRepository and a PermissionsHistoryRepository. The constructor and create only
 * store the providers. Each get call resolves all four in field order and passes the results
 * through newInstance to the view-model constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.AdViewTriggerRepository;
import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.RegistrationEventsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderQuartetCViewModelFactory implements Factory<PermissionEventViewModel> {
  /**
   * Fully qualified because the short name RegistrationEventsRepository belongs to the imported
   * app.data.repository type used in the next field.
   */
  private final Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic;

  private final Provider<RegistrationEventsRepository> registrationEventsRepository;

  private final Provider<AdViewTriggerRepository> adViewTriggerEventsLogic;

  private final Provider<PermissionsHistoryRepository> permissionHistoryRepository;

  public ProviderQuartetCViewModelFactory(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<PermissionsHistoryRepository> permissionHistoryRepository) {
    this.registrationEventsLogic = registrationEventsLogic;
    this.registrationEventsRepository = registrationEventsRepository;
    this.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
    this.permissionHistoryRepository = permissionHistoryRepository;
  }

  /**
   * Every call resolves all four providers anew, so consecutive calls give distinct view models
   * that may or may not share repositories, depending on each provider's binding. A provider that
   * throws stops the call before the later providers are consulted.
   */
  @Override
  public PermissionEventViewModel get() {
    return newInstance(registrationEventsLogic.get(), registrationEventsRepository.get(), adViewTriggerEventsLogic.get(), permissionHistoryRepository.get());
  }

  public static ProviderQuartetCViewModelFactory create(
      Provider<rallatro.api.RegistrationEventsRepository> registrationEventsLogic,
      Provider<RegistrationEventsRepository> registrationEventsRepository,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<PermissionsHistoryRepository> permissionHistoryRepository) {
    return new ProviderQuartetCViewModelFactory(registrationEventsLogic, registrationEventsRepository, adViewTriggerEventsLogic, permissionHistoryRepository);
  }

  /**
   * Accepts the four resolved dependencies in the order get supplies them and forwards them
   * unchanged to the PermissionEventViewModel constructor.
   */
  public static PermissionEventViewModel newInstance(
      rallatro.api.RegistrationEventsRepository registrationEventsLogic,
      RegistrationEventsRepository registrationEventsRepository,
      AdViewTriggerRepository adViewTriggerEventsLogic,
      PermissionsHistoryRepository permissionHistoryRepository) {
    return new PermissionEventViewModel(registrationEventsLogic, registrationEventsRepository, adViewTriggerEventsLogic, permissionHistoryRepository);
  }
}
