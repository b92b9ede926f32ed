/*
 * Builds a PushNotificationInfoLogic from a push-notification repository provider and a user
 * repository provider. create() only wraps the constructor. get() pulls one value from each
 * provider, in that order, and hands both to newInstance. Each get() therefore yields a new logic
 * object, while reuse of the repositories depends on their providers.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.PushNotificationRepository;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationInfoLogicFactory implements Factory<PushNotificationInfoLogic> {
  private final Provider<PushNotificationRepository> firstProvider;

  private final Provider<UserRepository> secondProvider;

  public PushNotificationInfoLogicFactory(
      Provider<PushNotificationRepository> firstProvider,
      Provider<UserRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PushNotificationInfoLogic get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PushNotificationInfoLogicFactory create(
      Provider<PushNotificationRepository> firstProvider,
      Provider<UserRepository> secondProvider) {
    return new PushNotificationInfoLogicFactory(firstProvider, secondProvider);
  }

  /**
   * Also usable directly when both repositories are already at hand.
   */
  public static PushNotificationInfoLogic newInstance(PushNotificationRepository repository,
      UserRepository userRepository) {
    return new PushNotificationInfoLogic(repository, userRepository);
  }
}
