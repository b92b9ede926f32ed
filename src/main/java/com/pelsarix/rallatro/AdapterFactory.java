package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.PermissionsHistoryRepository;

/**
 * Supplies app.data.repository.PermissionsHistoryRepository via permissionsHistoryStore(). This is the input
 * ListenerFactory reads through adapterProvider. One instance is shared because the factory has no
 * state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterFactory implements Factory<PermissionsHistoryRepository> {
  @Override
  public PermissionsHistoryRepository get() {
    return provideInstance();
  }

  public static AdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionsHistoryRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.providePermissionHistoryRepository());
  }

  private static final class InstanceHolder {
    private static final AdapterFactory INSTANCE = new AdapterFactory();
  }
}
