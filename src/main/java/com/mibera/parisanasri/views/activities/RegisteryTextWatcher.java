/*
 * Shows the password section only while the watched field has text. Blank text, including "null",
 * clears passwordEdit and collapses passwordExpandLayout; anything else expands it.
 */
package com.mibera.parisanasri.views.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.mibera.parisanasri.others.tools.Validator;

class RegisteryTextWatcher implements TextWatcher {
    final RegisteryActivity activity;
    RegisteryTextWatcher(RegisteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing while collapsing means a hidden section never keeps an old password.
        if (s == null || Validator.isBlank(s.toString())) {
            this.activity.passwordEdit.setText("");
            this.activity.passwordExpandLayout.collapse();
        } else {
            this.activity.passwordExpandLayout.expand();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
