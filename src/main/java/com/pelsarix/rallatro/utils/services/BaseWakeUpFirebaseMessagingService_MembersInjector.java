/*
 * Sets the single PushNotificationInfoLogic field of a BaseWakeUpFirebaseMessagingService.
 * create() stores the provider. injectMembers() pulls one value from it and assigns the field
 * through the static method, so the service has no logic object until injection has run.
 */
package com.pelsarix.rallatro.utils.services;

import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseWakeUpFirebaseMessagingService_MembersInjector implements MembersInjector<BaseWakeUpFirebaseMessagingService> {
  private final Provider<PushNotificationInfoLogic> pushNotificationInfoLogicProvider;

  public BaseWakeUpFirebaseMessagingService_MembersInjector(
      Provider<PushNotificationInfoLogic> pushNotificationInfoLogicProvider) {
    this.pushNotificationInfoLogicProvider = pushNotificationInfoLogicProvider;
  }

  public static MembersInjector<BaseWakeUpFirebaseMessagingService> create(
      Provider<PushNotificationInfoLogic> pushNotificationInfoLogicProvider) {
    return new BaseWakeUpFirebaseMessagingService_MembersInjector(pushNotificationInfoLogicProvider);
  }

  /**
   * Fetches from the provider on every call. Injecting the same service twice replaces the field,
   * and an unscoped provider supplies a new logic object each time.
   */
  @Override
  public void injectMembers(BaseWakeUpFirebaseMessagingService instance) {
    injectPushNotificationInfoLogic(instance, pushNotificationInfoLogicProvider.get());
  }

  /**
   * Direct assignment of the service's package-visible field. The annotation names the exact field
   * being set.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService.pushNotificationInfoLogic")
  public static void injectPushNotificationInfoLogic(
      BaseWakeUpFirebaseMessagingService instance,
      PushNotificationInfoLogic pushNotificationInfoLogic) {
    instance.pushNotificationInfoLogic = pushNotificationInfoLogic;
  }
}
