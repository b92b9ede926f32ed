/*
 * Supplies CitiesRepository: get() forwards to the static provideInstance(), which asks
 * AppComponent.INSTANCE.provideCitiesRepository() and throws NullPointerException if it returns
 * null.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.CitiesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientFactory implements Factory<CitiesRepository> {
  @Override
  public CitiesRepository get() {
    return provideInstance();
  }

  public static ClientFactory create() {
    // Returns the same object every time, since the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static CitiesRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideCitiesRepository());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, once, when create() first loads this holder class.
     */
    private static final ClientFactory INSTANCE = new ClientFactory();
  }
}
