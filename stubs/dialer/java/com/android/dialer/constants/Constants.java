// Stand-in for the AOSP dialer, the host program this app is built into (not rebuilt here):
// the build's content-provider authorities and names, which ConstantsImpl supplies.
package com.android.dialer.constants;

import android.content.Context;
import androidx.annotation.NonNull;

public abstract class Constants {
  @NonNull
  public abstract String getAnnotatedCallLogProviderAuthority();

  @NonNull
  public abstract String getFileProviderAuthority();

  @NonNull
  public abstract String getFilteredNumberProviderAuthority();

  @NonNull
  public abstract String getPhoneLookupHistoryProviderAuthority();

  @NonNull
  public abstract String getPreferredSimFallbackProviderAuthority();

  @NonNull
  public abstract String getSettingsActivity();

  public abstract String getUserAgent(Context context);
}
