/*
 * Supplies the Context qualified as ApplicationContext. Each get() pulls a Context from
 * contextProvider, passes it through AppComponent.INSTANCE.provideAppContext, and throws
 * NullPointerException if the result is null.
 */
package com.pelsarix.rallatro;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<Context> {
  /**
   * Queried again on every get(); nothing is cached here.
   */
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    // Unlike the no-argument factories, each create() builds a new instance because the factory
    // holds a provider.
    return new ApplicationContextFactory(contextProvider);
  }

  public static Context provideApplicationContext(Context context) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAppContext(context));
  }
}
