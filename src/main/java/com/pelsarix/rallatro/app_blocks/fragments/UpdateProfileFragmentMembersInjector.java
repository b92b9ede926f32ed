package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.utils.data.logic.DataRepository;
import com.pelsarix.rallatro.utils.ui.base_fragments.ProfileFormFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills UpdateProfileFragment: first the two fields declared in ProfileFormFragment, through that
 * class's injector, then its own analytics field.
 */
@DaggerGenerated
@QualifierMetadata
public final class UpdateProfileFragmentMembersInjector implements MembersInjector<UpdateProfileFragment> {
  private final Provider<UserRegistrationViewModel> viewModelProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public UpdateProfileFragmentMembersInjector(Provider<UserRegistrationViewModel> viewModelProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<UpdateProfileFragment> create(
      Provider<UserRegistrationViewModel> viewModelProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new UpdateProfileFragmentMembersInjector(viewModelProvider, dataRepositoryProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(UpdateProfileFragment instance) {
    // Each provider is asked once per injection. Whether instances are shared depends on how each
    // provider is bound.
    ProfileFormFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    ProfileFormFragmentMembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so firebaseAnalytics must stay visible to this package under
   * exactly this name.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(UpdateProfileFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
