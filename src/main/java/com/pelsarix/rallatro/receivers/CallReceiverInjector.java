/*
 * Declares the entry point, installed in the singleton component, through which a CallReceiver
 * gets its fields injected.
 */
package com.pelsarix.rallatro.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallReceiverInjector {
  void injectCallReceiver(CallReceiver broadcastReceiver);
}
