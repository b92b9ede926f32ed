/*
 * Supplies the Dialer's fixed content provider authorities, file provider authority and settings
 * activity name by extending Constants. Each authority getter tests operator() against the same
 * six operator codes in the same order and returns the string paired with the first match, or a
 * default without an operator suffix. operator() returns one hardcoded code, so every getter
 * resolves the same branch and the authorities stay consistent with one another.
 */
package com.android.dialer.constants;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.dialer.proguard.UsedByReflection;

@UsedByReflection(value = "Constants.java")
public class ConstantsImpl extends Constants {

  /**
   * Returns BGA1 on every call. All authority getters branch on this single value, so changing it
   * switches every authority at once.
   */
  public String operator(){
    String mOperator = "BGA1";
    return mOperator;
  }

  @Override
  @NonNull
  public String getAnnotatedCallLogProviderAuthority() {
    // operator() is called again for each test. The literal is the receiver of equals, so a null
    // code would fall through to the default rather than throw. With BGA1, the first two tests
    // fail and the third returns the bga1 authority.
    if("PKJAZZ".equals(operator())){
      return "com.android.dialer.annotatedcalllogcomcripkjazznew";
    }else if("THTRUE".equals(operator())){
      return "com.android.dialer.annotatedcalllogcomcrithtrue";
    }else if("BGA1".equals(operator())){
      return"com.android.dialer.annotatedcalllogcomcribga1";
    }else if("PKZONG".equals(operator())){
      return "com.android.dialer.annotatedcalllogcomcripkzong";
    }else if("PKTELENOR".equals(operator())){
      return "com.android.dialer.annotatedcalllogcomcripktelenor";
    }else if("PKUFONE".equals(operator())){
      return "com.android.dialer.annotatedcalllogcomcripkufone";
    }else{
      // Default for any code not among the six listed, including null.
      return "com.android.dialer.annotatedcalllogcomcri";
    }
  }

  @Override
  @NonNull
  public String getFileProviderAuthority() {
    // Uses the same code order as the other getters; for BGA1 this returns the files.bga1
    // authority. Unlike the operator variants, the default string has no android.dialer segment.
    if("PKJAZZ".equals(operator())){
      return "com.pelsarix.rallatro.android.dialer.files.pkjazznew";
    }else if("THTRUE".equals(operator())){
      return "com.pelsarix.rallatro.android.dialer.files.thtrue";
    }else if("BGA1".equals(operator())){
      return "com.pelsarix.rallatro.android.dialer.files.bga1";
    }else if("PKZONG".equals(operator())){
      return "com.pelsarix.rallatro.android.dialer.files.pkzong";
    }else if("PKTELENOR".equals(operator())){
      return "com.pelsarix.rallatro.android.dialer.files.pktelenor";
    }else if("PKUFONE".equals(operator())){
      return "com.pelsarix.rallatro.android.dialer.files.pkufone";
    }else {
      return "com.pelsarix.rallatro.dialer.files";
    }
  }

  @Override
  @NonNull
  public String getFilteredNumberProviderAuthority() {
    // Follows the same chain; the operator code is appended directly after the comcri suffix with
    // no separator.
    if("PKJAZZ".equals(operator())){
      return "com.android.dialer.blocking.filterednumberprovidercomcripkjazznew";
    }else if("THTRUE".equals(operator())){
      return "com.android.dialer.blocking.filterednumberprovidercomcrithtrue";
    }else if("BGA1".equals(operator())){
      return"com.android.dialer.blocking.filterednumberprovidercomcribga1";
    }else if("PKZONG".equals(operator())){
      return "com.android.dialer.blocking.filterednumberprovidercomcripkzong";
    }else if("PKTELENOR".equals(operator())){
      return "com.android.dialer.blocking.filterednumberprovidercomcripktelenor";
    }else if("PKUFONE".equals(operator())){
      return "com.android.dialer.blocking.filterednumberprovidercomcripkufone";
    }else{
      return "com.android.dialer.blocking.filterednumberprovidercomcri";
    }
  }

  @Override
  @NonNull
  public String getPhoneLookupHistoryProviderAuthority() {
    if("PKJAZZ".equals(operator())){
      return "com.android.dialer.phonelookuphistorycomcripkjazznew";
    }else if("THTRUE".equals(operator())){
      return "com.android.dialer.phonelookuphistorycomcrithtrue";
    }else if("BGA1".equals(operator())){
      return"com.android.dialer.phonelookuphistorycomcribga1";
    }else if("PKZONG".equals(operator())){
      return "com.android.dialer.phonelookuphistorycomcripkzong";
    }else if("PKTELENOR".equals(operator())){
      return "com.android.dialer.phonelookuphistorycomcripktelenor";
    }else if("PKUFONE".equals(operator())){
      return "com.android.dialer.phonelookuphistorycomcripkufone";
    }else
    {
      return "com.android.dialer.phonelookuphistorycomcri";
    }
  }

  @Override
  @NonNull
  public String getPreferredSimFallbackProviderAuthority() {
    if("PKJAZZ".equals(operator())){
      return "com.android.dialer.preferredsimfallbackcomcripkjazznew";
    }else if("THTRUE".equals(operator())){
      return "com.android.dialer.preferredsimfallbackcomcrithtrue";
    }else if("BGA1".equals(operator())){
      return"com.android.dialer.preferredsimfallbackcomcribga1";
    }else if("PKZONG".equals(operator())){
      return "com.android.dialer.preferredsimfallbackcomcripkzong";
    }else if("PKTELENOR".equals(operator())){
      return "com.android.dialer.preferredsimfallbackcomcripktelenor";
    }else if("PKUFONE".equals(operator())){
      return "com.android.dialer.preferredsimfallbackcomcripkufone";
    }else{
      return "com.android.dialer.preferredsimfallbackcomcri";
    }
  }

  @Override
  @NonNull
  public String getSettingsActivity() {
    // A fully qualified class name, returned for every operator code.
    return "com.android.dialer.app.settings.DialerSettingsActivity";
  }

  @Override
  public String getUserAgent(Context context) {
    // Returns null for any context; the context is never read, so callers always receive null
    // here.
    return null;
  }

}
