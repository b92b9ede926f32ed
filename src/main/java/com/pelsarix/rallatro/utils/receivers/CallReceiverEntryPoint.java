package com.pelsarix.rallatro.utils.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that HiltCallReceiver uses to inject CallReceiver2's fields from the
 * singleton component.
 */
@OriginatingElement(
        topLevelClass = CallReceiver2.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallReceiverEntryPoint {
  void inject(CallReceiver2 callReceiver);
}
