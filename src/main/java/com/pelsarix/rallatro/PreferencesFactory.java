/*
 * Supplies UserRepository from the no-argument AppComponent.INSTANCE.provideUserRepository. The
 * eligibility, registration, user-action and ad-selector factories all take this type as an input,
 * and create() returns one shared factory.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesFactory implements Factory<UserRepository> {
  @Override
  public UserRepository get() {
    return providePreferences();
  }

  public static PreferencesFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static UserRepository providePreferences() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideUserRepository());
  }

  /**
   * Created on first use from create() and shared by every later call.
   */
  private static final class SingletonHolder {
    private static final PreferencesFactory INSTANCE = new PreferencesFactory();
  }
}
