package com.pelsarix.rallatro;

import com.android.dialer.binary.common.DialerApplication;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RallaTroApplication. It holds the application component and injects members once, at the
 * start of onCreate.
 */
public abstract class RallaTroBaseApplication extends DialerApplication
    implements GeneratedComponentManagerHolder {

  private boolean injected = false;
  /**
   * The supplier runs only when the manager first needs the component, and it binds this
   * application as the application context.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerComponent.builder()
                  .applicationContextModule(new ApplicationContextModule(RallaTroBaseApplication.this))
                  .build();
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /** Injects the application's members on the first call only. */
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a nested call cannot inject twice and a failed
      // injection is not retried. The cast requires the running instance to be a
      // RallaTroApplication.
      injected = true;
      ((RallaTroApplicationInjector) this.generatedComponent())
          .injectRallaTroApplication(
              (RallaTroApplication) UnsafeCasts.<RallaTroBaseApplication>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate(), so members are already set when the parent's startup
    // runs.
    injectOnce();
    super.onCreate();
  }
}
