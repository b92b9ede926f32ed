// Stand-in for the AOSP dialer, the host program this app is built into (not rebuilt here):
// the incoming-call answer screen, with the ad fields that AnswerFragment_MembersInjector sets.
package com.android.incallui.answer.impl;

import androidx.fragment.app.Fragment;
import app.data.repository.InternetAvailabilityChecker;
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImpl;
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImpl;
import javax.inject.Inject;
import rallatro.api.AdSelector;

public class AnswerFragment extends Fragment {
  @Inject AdsHistoryLogicImpl adsHistoryLogic;
  @Inject AdDisplayChecker googleAdsLogic;
  @Inject AdViewTriggerEventsLogic adViewTriggerEventsLogic;
  @Inject AdSelector adsDisplayLogic;
  @Inject RegistrationLogicImpl userLogic;
  @Inject InternetAvailabilityChecker genericRepository;
}
