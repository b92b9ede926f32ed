// Stand-in for the AOSP dialer, the host program this app is built into (not rebuilt here):
// marks code that is reached by reflection, so a shrinker keeps it.
package com.android.dialer.proguard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface UsedByReflection {
  /** Where the reflective use is. */
  String value();
}
