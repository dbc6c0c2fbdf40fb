/*
 * When entry finishes, an empty code or one shorter than four characters gets an error on
 * codeEdit, and four or more calls submitVerification: "123" gets the invalid-code error, "1234"
 * is submitted.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.others.component.ElhamEditText;

class VerificationCodeListener implements ElhamEditText.OnTextEnteredListener {
    final VertificationActivity activity;

    VerificationCodeListener(VertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextEntered() {
        if (this.activity.codeEdit.getTextLength() == 0) {
            this.activity.codeEdit.setError("لطفا کد ارسالی وارد کنید", true, true);
        } else if (this.activity.codeEdit.getTextLength() < 4) {
            this.activity.codeEdit.setError("کد وارد شده صحیح نمی باشد", true, true);
        } else this.activity.submitVerification();
    }
}
