/*
 * Fills the four injected fields of an InitActivity from providers. The constructor or create()
 * stores one provider per dependency. injectMembers() then asks each provider for an instance and
 * hands it to the matching static inject method, which writes it straight into the activity field.
 * Each static inject method can also be called on its own to set just one field.
 */
package com.pelsarix.rallatro.app_blocks.menu;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import rallatro.api.UserApi;

import app.data.repository.FcmTokenRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@DaggerGenerated
public final class InitActivityMembersInjector implements MembersInjector<InitActivity> {
  /**
   * Supplies the UserApi instance that is written into the activity's userLogic field.
   */
  private final Provider<UserApi> userLogicProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FcmTokenRepository> fcmTokenRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InitActivityMembersInjector(Provider<UserApi> userLogicProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userLogicProvider = userLogicProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.fcmTokenRepositoryProvider = fcmTokenRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static form of the constructor with no caching, so each call returns a separate injector over
   * the same four providers.
   */
  public static MembersInjector<InitActivity> create(
      Provider<UserApi> userLogicProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InitActivityMembersInjector(userLogicProvider, firebaseAnalyticsProvider, fcmTokenRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(InitActivity instance) {
    // Fields are set in this fixed order, and each argument is fetched before its assignment. If a
    // provider throws, the fields set so far stay set and the later ones keep their old values. A
    // null instance fails only after the first provider has already been asked.
    injectUserLogic(instance, userLogicProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectFcmTokenRepository(instance, fcmTokenRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.userLogic")
  public static void injectUserLogic(InitActivity instance, UserApi userLogic) {
    // This is a direct field write, so the target field in InitActivity must be visible from this
    // package. The annotation above names the field this method fills.
    instance.userLogic = userLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(InitActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.fcmTokenRepository")
  public static void injectFcmTokenRepository(InitActivity instance,
      FcmTokenRepository fcmTokenRepository) {
    instance.fcmTokenRepository = fcmTokenRepository;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.menu.InitActivity.userRepository")
  public static void injectUserRepository(InitActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
