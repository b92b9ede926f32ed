/*
 * Builds the PushNotificationApi from a PushNotificationRepository and a UserRepository. get()
 * resolves the two stored providers and passes their values to provideInstance. provideInstance
 * calls AppComponent.INSTANCE.providePushNotificationInfoLogic and rejects a null result. No
 * result is kept, so each get() goes back to AppComponent.INSTANCE.
 */
package com.pelsarix.rallatro;

import rallatro.api.PushNotificationApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.PushNotificationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResolverFactory implements Factory<PushNotificationApi> {
  private final Provider<PushNotificationRepository> contextProvider;

  private final Provider<UserRepository> environmentProvider;

  public ResolverFactory(Provider<PushNotificationRepository> contextProvider,
      Provider<UserRepository> environmentProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PushNotificationApi get() {
    // contextProvider is read before environmentProvider; if it throws, the second provider is
    // never asked.
    return provideInstance(contextProvider.get(), environmentProvider.get());
  }

  public static ResolverFactory create(Provider<PushNotificationRepository> contextProvider,
      Provider<UserRepository> environmentProvider) {
    // Each call returns a fresh factory bound to the given providers.
    return new ResolverFactory(contextProvider, environmentProvider);
  }

  /**
   * Throws NullPointerException if AppComponent.INSTANCE or its result is null.
   */
  public static PushNotificationApi provideInstance(PushNotificationRepository context,
      UserRepository environment) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.providePushNotificationInfoLogic(context, environment));
  }
}
