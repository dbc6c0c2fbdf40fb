/*
 * Receives incoming SMS broadcasts, rebuilds each message from its PDUs and hands the body of any
 * message from one fixed sender address to a single listener. The listener sits in a static field,
 * so it outlives the receiver instance made for each broadcast, and only the most recently
 * registered one is told.
 */
package com.mibera.parisanasri.others.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver {

    private static MessageListener listener;

    /**
     * The screen waiting for a code registers here; each call replaces the previous listener.
     */
    public static void setListener(MessageListener messageListener) {
        listener = messageListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) return;
        Bundle bundle = intent.getExtras();           //---get the SMS message passed in---

        //---retrieve the SMS message received---
        Object[] pdus = (Object[]) bundle.get("pdus");

        SmsMessage[] msgs = new SmsMessage[pdus.length];
        for (int i = 0; i < msgs.length; i++) {
            // Each PDU becomes its own SmsMessage, so a long SMS split over several PDUs reaches
            // the listener as separate parts.
            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            if (msgs[i].getDisplayOriginatingAddress().equals("55500000")) {
                if (listener != null) {
                    String message = msgs[i].getMessageBody();
                    listener.onMessageText(message);
                }
            }
        }
    }

    public interface MessageListener {
        void onMessageText(String message);
    }

}
