// Stand-in for the AOSP dialer, the host program this app is built into (not rebuilt here):
// the in-call screen; nothing is injected into it.
package com.android.incallui;

import android.app.Activity;

public class InCallActivity extends Activity {}
