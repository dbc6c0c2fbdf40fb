package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.others.tools.SmsReceiver;

/**
 * Reads the code out of the academy's SMS into the code field and submits it as if typed.
 */
class VerificationSmsListener implements SmsReceiver.MessageListener {
    final VertificationActivity activity;

    VerificationSmsListener(VertificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Every run of non-digits is dropped, so "code: 12 34" becomes "1234". The check then runs as
     * if the code had been typed.
     */
    @Override
    public void onMessageText(String message) {
        activity.codeEdit.setText(message.replaceAll("\\D+", ""));
        new VerificationCodeListener(activity).onTextEntered();
    }
}
