/*
 * Hilt entry point in the singleton component. HiltScreenUnlockReceiver casts the component to it
 * to inject an AdUnlockReceiver's fields.
 */
package com.pelsarix.rallatro.utils.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AdUnlockReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ScreenUnlockReceiverEntryPoint {
  void inject(AdUnlockReceiver adUnlockReceiver);
}
