/*
 * Supplies PermissionsViewModel instances from a RallaTroConfigurationRepository provider and a
 * PermissionsHistoryRepository provider. The constructor and create only store these providers.
 * Each get call resolves both and passes them through newInstance, so every call produces a new
 * view model.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.RallaTroConfigurationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderPairViewModelFactory implements Factory<PermissionsViewModel> {
  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  private final Provider<PermissionsHistoryRepository> permissionHistoryRepository;

  public ProviderPairViewModelFactory(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<PermissionsHistoryRepository> permissionHistoryRepository) {
    this.configurationRallaTroRepository = configurationRallaTroRepository;
    this.permissionHistoryRepository = permissionHistoryRepository;
  }

  /**
   * Both providers are asked on every call, configuration first; if that one throws, the history
   * provider is never resolved and no view model is created.
   */
  @Override
  public PermissionsViewModel get() {
    return newInstance(configurationRallaTroRepository.get(), permissionHistoryRepository.get());
  }

  public static ProviderPairViewModelFactory create(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<PermissionsHistoryRepository> permissionHistoryRepository) {
    return new ProviderPairViewModelFactory(configurationRallaTroRepository, permissionHistoryRepository);
  }

  /**
   * Takes already-resolved repositories and passes them unchanged, in the same order, to the
   * PermissionsViewModel constructor, with no null checks.
   */
  public static PermissionsViewModel newInstance(
      RallaTroConfigurationRepository configurationRallaTroRepository,
      PermissionsHistoryRepository permissionHistoryRepository) {
    return new PermissionsViewModel(configurationRallaTroRepository, permissionHistoryRepository);
  }
}
