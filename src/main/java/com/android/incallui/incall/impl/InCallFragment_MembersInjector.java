/*
 * Fills five dependency fields of an InCallFragment from Dagger providers. The constructor, or the
 * static create factory, stores one Provider per field. injectMembers then pulls a value from each
 * provider in a fixed order and passes it to the matching static inject method, which assigns the
 * fragment field directly. Each static inject method can also be called alone to set a single
 * field, so the fragment's fields must not be private for these assignments to compile.
 */
package com.android.incallui.incall.impl;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImpl;
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImpl;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class InCallFragment_MembersInjector implements MembersInjector<InCallFragment> {
  // Providers are kept rather than values, so every injectMembers call asks each provider again.
  // Whether that yields a shared or a new object depends on how the binding is scoped.
  private final Provider<AdsHistoryLogicImpl> adsHistoryLogicProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  private final Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider;

  private final Provider<AdsDisplayLogic> defaultAdsDisplayLogicProvider;

  private final Provider<RegistrationLogicImpl> userLogicProvider;

  public InCallFragment_MembersInjector(Provider<AdsHistoryLogicImpl> adsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdsDisplayLogic> defaultAdsDisplayLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider) {
    this.adsHistoryLogicProvider = adsHistoryLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.adViewTriggerEventsLogicProvider = adViewTriggerEventsLogicProvider;
    this.defaultAdsDisplayLogicProvider = defaultAdsDisplayLogicProvider;
    this.userLogicProvider = userLogicProvider;
  }

  // Does the same as the constructor, but returns the MembersInjector interface type instead of
  // this concrete class.
  public static MembersInjector<InCallFragment> create(
      Provider<AdsHistoryLogicImpl> adsHistoryLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<AdViewTriggerEventsLogic> adViewTriggerEventsLogicProvider,
      Provider<AdsDisplayLogic> defaultAdsDisplayLogicProvider,
      Provider<RegistrationLogicImpl> userLogicProvider) {
    return new InCallFragment_MembersInjector(adsHistoryLogicProvider, googleAdsLogicProvider, adViewTriggerEventsLogicProvider, defaultAdsDisplayLogicProvider, userLogicProvider);
  }

  @Override
  public void injectMembers(InCallFragment instance) {
    // Each provider's get() runs just before its own assignment. If a later provider throws, the
    // earlier fields stay set and the remaining ones keep their previous values.
    injectAdsHistoryLogic(instance, adsHistoryLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectAdViewTriggerEventsLogic(instance, adViewTriggerEventsLogicProvider.get());
    injectDefaultAdsDisplayLogic(instance, defaultAdsDisplayLogicProvider.get());
    injectUserLogic(instance, userLogicProvider.get());
  }

  // The annotation records the fully qualified field this method writes, tying the setter to
  // InCallFragment.adsHistoryLogic.
  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.adsHistoryLogic")
  public static void injectAdsHistoryLogic(InCallFragment instance,
      AdsHistoryLogicImpl adsHistoryLogic) {
    // Assigns whatever value is passed, null included, because this method does no check of its
    // own.
    instance.adsHistoryLogic = adsHistoryLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(InCallFragment instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.adViewTriggerEventsLogic")
  public static void injectAdViewTriggerEventsLogic(InCallFragment instance,
      AdViewTriggerEventsLogic adViewTriggerEventsLogic) {
    instance.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.defaultAdsDisplayLogic")
  public static void injectDefaultAdsDisplayLogic(InCallFragment instance,
      AdsDisplayLogic defaultAdsDisplayLogic) {
    instance.defaultAdsDisplayLogic = defaultAdsDisplayLogic;
  }

  @InjectedFieldSignature("com.android.incallui.incall.impl.InCallFragment.userLogic")
  public static void injectUserLogic(InCallFragment instance, RegistrationLogicImpl userLogic) {
    // This is the last field set by injectMembers, so the fragment is fully populated only after
    // this assignment.
    instance.userLogic = userLogic;
  }
}
