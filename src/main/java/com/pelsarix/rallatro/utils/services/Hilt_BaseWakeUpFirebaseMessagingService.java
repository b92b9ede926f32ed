/*
 * Builds a service component for the Firebase messaging service on first use and injects the
 * service through it. componentManager() creates the ServiceComponentManager once,
 * generatedComponent() reads the component from it, and inject() casts that component to the
 * injector interface to fill this instance.
 */
package com.pelsarix.rallatro.utils.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BaseWakeUpFirebaseMessagingService: injects the service's fields in onCreate,
 * before FirebaseMessagingService delivers any message or token.
 */
public abstract class Hilt_BaseWakeUpFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking, so the manager is built once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply another manager.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a second inject() call does nothing.
      injected = true;
      ((BaseWakeUpFirebaseMessagingService_GeneratedInjector) this.generatedComponent())
          .injectBaseWakeUpFirebaseMessagingService(UnsafeCasts.<BaseWakeUpFirebaseMessagingService>unsafeCast(this));
    }
  }
}
