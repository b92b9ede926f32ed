/*
 * Fills five fields of a BaseCallReceiver: ad-view trigger events logic, an AdSelector, an
 * EventRecorder, an AdDisplayChecker and a RegistrationLogicImpl. create() keeps the five
 * providers without calling them. injectMembers() then draws one value from each provider and
 * writes it into the matching field through the static inject methods, which assign the receiver's
 * fields directly. HiltCallReceiver casts itself to BaseCallReceiver and requests this injection
 * through CallReceiverEntryPoint.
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
public final class BaseCallReceiver_MembersInjector implements MembersInjector<BaseCallReceiver> {
  private final Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider;

  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<EventRecorder> eventsHistoryLogicProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  private final Provider<RegistrationLogicImpl> userLogicProvider;

  public BaseCallReceiver_MembersInjector(
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<EventRecorder> eventsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider) {
    this.adViewTriggerEventsLogicProvider = adViewTriggerEventsLogicProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.eventsHistoryLogicProvider = eventsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.userLogicProvider = userLogicProvider;
  }

  /**
   * Returns the injector typed as the Dagger interface; the providers are only stored here.
   */
  public static MembersInjector<BaseCallReceiver> create(
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<EventRecorder> eventsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider) {
    return new BaseCallReceiver_MembersInjector(adViewTriggerEventsLogicProvider, adsDisplayLogicProvider, eventsHistoryLogicProvider, googleAdsLogicProvider, userLogicProvider);
  }

  /**
   * Each dependency is fetched from its provider when this runs, in the order listed. Unscoped
   * providers can hand out new instances on every call. Calling it again overwrites fields that
   * are already set.
   */
  @Override
  public void injectMembers(BaseCallReceiver instance) {
    injectAdViewTriggerEventsLogic(instance, adViewTriggerEventsLogicProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
    injectEventsHistoryLogic(instance, eventsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectUserLogic(instance, userLogicProvider.get());
  }

  /**
   * Each static inject method is a single field assignment, and the annotation names the qualified
   * field it targets. These methods can be called on their own to set one field without going
   * through the providers.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseCallReceiver.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(BaseCallReceiver instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseCallReceiver.adsDisplayLogic")
  public static void injectAdsDisplayLogic(BaseCallReceiver instance,
      AdSelector adsDisplayLogic) {
    instance.adsDisplayLogic = adsDisplayLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseCallReceiver.eventsHistoryLogic")
  public static void injectEventsHistoryLogic(BaseCallReceiver instance,
      EventRecorder eventsHistoryLogic) {
    instance.eventsHistoryLogic = eventsHistoryLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseCallReceiver.googleAdsLogic")
  public static void injectGoogleAdsLogic(BaseCallReceiver instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.receivers.BaseCallReceiver.userLogic")
  public static void injectUserLogic(BaseCallReceiver instance, RegistrationLogicImpl userLogic) {
    instance.userLogic = userLogic;
  }
}
