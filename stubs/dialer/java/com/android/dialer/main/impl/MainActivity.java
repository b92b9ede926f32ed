// Stand-in for the AOSP dialer, the host program this app is built into (not rebuilt here):
// the dialer's main screen, which the app hands dial intents to (by class name). Its injector
// sets the field below.
package com.android.dialer.main.impl;

import android.app.Activity;
import com.pelsarix.rallatro.utils.data.logic.UserActionEventsLogic;
import javax.inject.Inject;

public class MainActivity extends Activity {
  @Inject UserActionEventsLogic userActionEventsLogic;
}
