/*
 * Turns phone-state broadcasts into call lifecycle callbacks. onReceive maps the EXTRA_STATE
 * string to a TelephonyManager call-state constant. onStateChanged compares that state with the
 * previous one to decide whether an incoming call started, an outgoing call started, or a call
 * ended as missed, incoming or outgoing. The previous state, the ringing flag and the start time
 * are static, so every instance shares them across broadcasts. Subclasses override only the empty
 * hooks they need.
 */
package com.pelsarix.rallatro.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Receiver for call states
 */
public abstract class CallStateReceiver extends BroadcastReceiver {
    /**
     * wasRinging marks a call that began by ringing, lastState is the last state handled, and
     * lastEventDate is the start time passed to the hooks. All three start as idle with no call.
     */
    private static boolean wasRinging = false;
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date lastEventDate = null;

    protected void onIncomingCallStarted(Context ctx, Date start) {}

    protected void onOutgoingCallStarted(Context ctx, Date start) {}

    protected void onIncomingCallEnded(Context ctx, Date start, Date end) {}

    protected void onOutgoingCallEnded(Context ctx, Date start, Date end) {}

    protected void onMissedCall(Context ctx, Date start, Boolean wasRinging) {}

    public void onStateChanged(Context context, int state){
        // Repeats of the same state are dropped, so each hook fires once per transition. Because
        // lastState starts at idle, a first idle broadcast does nothing.
        if (lastState == state) {
            return;
        }

        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                wasRinging = true;
                lastEventDate = new Date();
                onIncomingCallStarted(context, lastEventDate);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:

                //Transition of ringing->offhook are pickups of incoming calls. Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING){
                    // Off-hook without ringing first counts as outgoing, and its start time
                    // replaces any earlier ring time.
                    wasRinging = false;
                    lastEventDate = new Date();
                    onOutgoingCallStarted(context, lastEventDate);
                }

                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                if (lastState == TelephonyManager.CALL_STATE_RINGING){
                    //Ring but no pickup-  a miss
                    onMissedCall(context, lastEventDate, wasRinging);
                }
                else if (wasRinging) {
                    onIncomingCallEnded(context, lastEventDate, new Date());
                }
                else {
                    onOutgoingCallEnded(context, lastEventDate, new Date());
                }
                break;
        }
        // Stored after the switch so the cases above can still read the prior state.
        lastState = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

        // 0 equals CALL_STATE_IDLE, so a state string matching none of the three values is handled
        // as idle.
        int state = 0;
        if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){
            state = TelephonyManager.CALL_STATE_IDLE;
        }
        else if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        }
        else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){
            state = TelephonyManager.CALL_STATE_RINGING;
        }

        onStateChanged(context, state);
    }
}
