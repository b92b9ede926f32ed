/*
 * Supplies AllowedTypesRepository, which SessionFactory reads through gatewayProvider, from
 * AppComponent.INSTANCE.provideAllowedTypesRepository(). A null result throws
 * NullPointerException.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AllowedTypesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GatewayFactory implements Factory<AllowedTypesRepository> {
  @Override
  public AllowedTypesRepository get() {
    return provideInstance();
  }

  public static GatewayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllowedTypesRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAllowedTypesRepository());
  }

  private static final class InstanceHolder {
    /**
     * The factory has no fields, so this single lazily built instance serves every create() call.
     */
    private static final GatewayFactory INSTANCE = new GatewayFactory();
  }
}
