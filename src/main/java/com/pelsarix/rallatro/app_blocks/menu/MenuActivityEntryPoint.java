package com.pelsarix.rallatro.app_blocks.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity component entry point; InitActivityBase casts its component to this type to inject
 * InitActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = InitActivity.class
)
public interface MenuActivityEntryPoint {
  void injectInitActivity(InitActivity initActivity);
}
