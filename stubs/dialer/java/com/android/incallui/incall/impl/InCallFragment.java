// Stand-in for the AOSP dialer, the host program this app is built into (not rebuilt here):
// the in-call screen's fragment, with the ad fields that InCallFragment_MembersInjector sets.
package com.android.incallui.incall.impl;

import androidx.fragment.app.Fragment;
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImpl;
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImpl;
import javax.inject.Inject;

public class InCallFragment extends Fragment {
  @Inject AdsHistoryLogicImpl adsHistoryLogic;
  @Inject AdDisplayChecker googleAdsLogic;
  @Inject AdViewTriggerEventsLogic adViewTriggerEventsLogic;
  @Inject AdsDisplayLogic defaultAdsDisplayLogic;
  @Inject RegistrationLogicImpl userLogic;
}
