/*
 * Supplies PushNotificationRepository, the type ResolverFactory reads through contextProvider. It
 * calls AppComponent.INSTANCE.providePushNotificationInfoRepository() and rejects a null result
 * with NullPointerException.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.PushNotificationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextFactory implements Factory<PushNotificationRepository> {
  @Override
  public PushNotificationRepository get() {
    return provideInstance();
  }

  public static ContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.providePushNotificationInfoRepository());
  }

  private static final class InstanceHolder {
    /**
     * Shared by every caller of create(); the JVM builds it once, on the first access to
     * InstanceHolder.
     */
    private static final ContextFactory INSTANCE = new ContextFactory();
  }
}
