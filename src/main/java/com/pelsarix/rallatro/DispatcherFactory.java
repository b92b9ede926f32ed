/*
 * Supplies UserEligibilityRepository from AppComponent.INSTANCE.provideUserEligibilityRepository,
 * which takes no inputs. create() therefore returns one shared factory, and get() and
 * provideDispatcher() reach the same module call.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserEligibilityRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DispatcherFactory implements Factory<UserEligibilityRepository> {
  @Override
  public UserEligibilityRepository get() {
    return provideDispatcher();
  }

  public static DispatcherFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static UserEligibilityRepository provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideUserEligibilityRepository());
  }

  /**
   * The JVM initializes this holder on the first create(), which builds the only instance.
   */
  private static final class SingletonHolder {
    private static final DispatcherFactory INSTANCE = new DispatcherFactory();
  }
}
