/*
 * Entry point on the activity component. HiltBaseActivity casts its component to this type, and
 * injectActivity then injects a BaseActivity.
 */
package com.pelsarix.rallatro.utils.ui.base_activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = BaseActivity.class
)
public interface ActivityEntryPoint {
  void injectActivity(BaseActivity activity);
}
