/*
 * Supplies app.data.repository.UserActionEventsRepository from
 * AppComponent.INSTANCE.provideUserActionEventsRepository, which takes no inputs. AdLoaderFactory
 * consumes this type to build the rallatro.api type that has the same simple name.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserActionEventsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ExecutorFactory2 implements Factory<UserActionEventsRepository> {
  @Override
  public UserActionEventsRepository get() {
    return provideExecutor();
  }

  public static ExecutorFactory2 create() {
    return SingletonHolder.INSTANCE;
  }

  public static UserActionEventsRepository provideExecutor() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideUserActionEventsRepository());
  }

  /**
   * The holder is initialized once, on first access from create(), so each class loader has one
   * factory.
   */
  private static final class SingletonHolder {
    private static final ExecutorFactory2 INSTANCE = new ExecutorFactory2();
  }
}
