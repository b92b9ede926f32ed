package com.android.incallui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point of the in-call activity (the host's); it has no injected fields.
 */
@OriginatingElement(
    topLevelClass = InCallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InCallActivity_GeneratedInjector {
  void injectInCallActivity(InCallActivity inCallActivity);
}
