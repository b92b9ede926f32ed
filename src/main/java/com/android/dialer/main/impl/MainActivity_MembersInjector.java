package com.android.dialer.main.impl;

import com.pelsarix.rallatro.utils.data.logic.UserActionEventsLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the ad layer's field of the dialer's main activity; the field must be visible within this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.android.dialer.main.impl.MainActivity.userActionEventsLogic")
  public static void injectUserActionEventsLogic(MainActivity instance,
      UserActionEventsLogic userActionEventsLogic) {
    instance.userActionEventsLogic = userActionEventsLogic;
  }
}
