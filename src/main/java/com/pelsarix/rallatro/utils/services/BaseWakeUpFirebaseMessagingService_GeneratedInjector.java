/*
 * Hilt entry point on the service component; Hilt_BaseWakeUpFirebaseMessagingService casts its
 * component to this interface to inject the service.
 */
package com.pelsarix.rallatro.utils.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Service-component entry point through which Hilt_BaseWakeUpFirebaseMessagingService injects the
 * messaging service's fields.
 */
@OriginatingElement(
    topLevelClass = BaseWakeUpFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BaseWakeUpFirebaseMessagingService_GeneratedInjector {
  /**
   * Fills the given service's injected fields; the caller's injected flag lets this run once per
   * service instance.
   */
  void injectBaseWakeUpFirebaseMessagingService(
      BaseWakeUpFirebaseMessagingService baseWakeUpFirebaseMessagingService);
}
