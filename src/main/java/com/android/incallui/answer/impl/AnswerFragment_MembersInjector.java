/*
 * Fills six fields of an AnswerFragment with values drawn from Dagger providers. The constructor,
 * or the create factory, stores one provider per field. injectMembers then calls get on each
 * provider in a fixed order and passes each result to a matching static setter, which writes it
 * straight into the fragment's field. Callers can also use the static setters alone to set a
 * single field without the providers.
 */
package com.android.incallui.answer.impl;

import app.data.repository.InternetAvailabilityChecker;
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImpl;
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImpl;
import rallatro.api.AdSelector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
  // Every provider field is final and set once. The injector keeps no other state, so one instance
  // can inject any number of fragments.
  private final Provider<AdsHistoryLogicImpl> adsHistoryLogicProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  private final Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider;

  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<RegistrationLogicImpl> userLogicProvider;

  private final Provider<InternetAvailabilityChecker> genericRepositoryProvider;

  // Only stores the providers and calls none of them, so no dependency is built until
  // injectMembers runs.
  public AnswerFragment_MembersInjector(
      Provider<AdsHistoryLogicImpl> adsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider,
      Provider<InternetAvailabilityChecker> genericRepositoryProvider) {
    this.adsHistoryLogicProvider = adsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.adViewTriggerEventsLogicProvider = adViewTriggerEventsLogicProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.userLogicProvider = userLogicProvider;
    this.genericRepositoryProvider = genericRepositoryProvider;
  }

  // Only forwards to the constructor, with the arguments in the same order.
  public static MembersInjector<AnswerFragment> create(
      Provider<AdsHistoryLogicImpl> adsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider,
      Provider<InternetAvailabilityChecker> genericRepositoryProvider) {
    return new AnswerFragment_MembersInjector(adsHistoryLogicProvider, googleAdsLogicProvider, adViewTriggerEventsLogicProvider, adsDisplayLogicProvider, userLogicProvider, genericRepositoryProvider);
  }

  @Override
  public void injectMembers(AnswerFragment instance) {
    // get is called again on every injectMembers call, so whether fragments share an object
    // depends on each provider, not on this class. The calls run top to bottom: if one throws, the
    // fields already assigned stay set and the later ones keep their old values.
    injectAdsHistoryLogic(instance, adsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectAdViewTriggerEventsLogic(instance, adViewTriggerEventsLogicProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
    injectUserLogic(instance, userLogicProvider.get());
    injectGenericRepository(instance, genericRepositoryProvider.get());
  }

  // The annotation records the full path of the target field. The setter assigns the value it is
  // given, null included, without any check, so the field must be reachable from this package.
  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.adsHistoryLogic")
  public static void injectAdsHistoryLogic(AnswerFragment instance,
      AdsHistoryLogicImpl adsHistoryLogic) {
    instance.adsHistoryLogic = adsHistoryLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(AnswerFragment instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(AnswerFragment instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.adsDisplayLogic")
  public static void injectAdsDisplayLogic(AnswerFragment instance, AdSelector adsDisplayLogic) {
    instance.adsDisplayLogic = adsDisplayLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.userLogic")
  public static void injectUserLogic(AnswerFragment instance, RegistrationLogicImpl userLogic) {
    instance.userLogic = userLogic;
  }

  @InjectedFieldSignature("com.android.incallui.answer.impl.AnswerFragment.genericRepository")
  public static void injectGenericRepository(AnswerFragment instance,
      InternetAvailabilityChecker genericRepository) {
    // Last step of injectMembers: the field named genericRepository receives an
    // InternetAvailabilityChecker.
    instance.genericRepository = genericRepository;
  }
}
