/*
 * Supplies the AutoStartPermissionRepository from
 * AppComponent.INSTANCE.provideAutoStartPermissionRepository(). Both get() and the static
 * provideInstance() take that path, and a null result raises NullPointerException.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AutoStartPermissionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<AutoStartPermissionRepository> {
  @Override
  public AutoStartPermissionRepository get() {
    return provideInstance();
  }

  public static CacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoStartPermissionRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAutoStartPermissionRepository());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first touches InstanceHolder, because the JVM initializes the
     * nested class on that first access.
     */
    private static final CacheFactory INSTANCE = new CacheFactory();
  }
}
