/*
 * Confirm action of the province picker dialog. It dismisses the dialog, uses the picker's current
 * value as an index into states, stores that State in BasketFragment and shows its name.
 */
package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.models.model.State;
import com.mibera.parisanasri.dialog.MessageDialog;

import java.util.ArrayList;

class StateConfirmListener implements MessageDialog.DialogCallback {
    final BasketFragment fragment;
    final ArrayList states;
    final biz.kasual.materialnumberpicker.MaterialNumberPicker picker;

    StateConfirmListener(BasketFragment fragment, ArrayList states, biz.kasual.materialnumberpicker.MaterialNumberPicker picker) {
        this.fragment = fragment;
        this.states = states;
        this.picker = picker;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        dialog.dismiss();
        // The picker value is used directly as the list index, so the picker's range must be 0 to
        // size minus one.
        fragment.selectedState = (State) states.get(picker.getValue());
        fragment.provinceText.setText(fragment.selectedState.getName());
    }
}
