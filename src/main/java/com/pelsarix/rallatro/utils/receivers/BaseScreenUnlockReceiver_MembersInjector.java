/*
 * Fills five fields of an AdUnlockReceiver, despite the injector's name: ad-view trigger events
 * logic, an EventRecorder, an AdDisplayChecker, a RegistrationLogicImpl and an AdSelector. The
 * providers are stored by create() and are only called in injectMembers(). Each value is then
 * written straight into the receiver's field by the matching static method.
 * HiltScreenUnlockReceiver requests this injection through ScreenUnlockReceiverEntryPoint on its
 * first broadcast.
 */
package com.pelsarix.rallatro.utils.receivers;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.EventRecorder;
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImpl;

import rallatro.api.AdSelector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseScreenUnlockReceiver_MembersInjector implements MembersInjector<AdUnlockReceiver> {
  private final Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider;

  private final Provider<EventRecorder> eventsHistoryLogicProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  private final Provider<RegistrationLogicImpl> userLogicProvider;

  private final Provider<AdSelector> adsDisplayLogicProvider;

  public BaseScreenUnlockReceiver_MembersInjector(
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<EventRecorder> eventsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider) {
    this.adViewTriggerEventsLogicProvider = adViewTriggerEventsLogicProvider;
    this.eventsHistoryLogicProvider = eventsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.userLogicProvider = userLogicProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
  }

  /**
   * Typed against AdUnlockReceiver, so it can only inject that class and its subclasses.
   */
  public static MembersInjector<AdUnlockReceiver> create(
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<EventRecorder> eventsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider) {
    return new BaseScreenUnlockReceiver_MembersInjector(adViewTriggerEventsLogicProvider, eventsHistoryLogicProvider, googleAdsLogicProvider, userLogicProvider, adsDisplayLogicProvider);
  }

  /**
   * Providers are asked in this order, which places the AdSelector last, unlike the call-receiver
   * injector. Each call fetches fresh values and replaces the current fields.
   */
  @Override
  public void injectMembers(AdUnlockReceiver instance) {
    injectAdViewTriggerEventsLogic(instance, adViewTriggerEventsLogicProvider.get());
    injectEventsHistoryLogic(instance, eventsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectUserLogic(instance, userLogicProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
  }

  /**
   * Plain field assignments; the annotation records which AdUnlockReceiver field each one sets.
   * They can also be called directly to set a single field.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.AdUnlockReceiver.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(AdUnlockReceiver instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.AdUnlockReceiver.eventsHistoryLogic")
  public static void injectEventsHistoryLogic(AdUnlockReceiver instance,
      EventRecorder eventsHistoryLogic) {
    instance.eventsHistoryLogic = eventsHistoryLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.AdUnlockReceiver.googleAdsLogic")
  public static void injectGoogleAdsLogic(AdUnlockReceiver instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.AdUnlockReceiver.userLogic")
  public static void injectUserLogic(AdUnlockReceiver instance, RegistrationLogicImpl userLogic) {
    instance.userLogic = userLogic;
  }

  /**
   * Same assignment pattern, for the ad selector field that injectMembers sets last.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.AdUnlockReceiver.adsDisplayLogic")
  public static void injectAdsDisplayLogic(AdUnlockReceiver instance,
      AdSelector adsDisplayLogic) {
    instance.adsDisplayLogic = adsDisplayLogic;
  }
}
