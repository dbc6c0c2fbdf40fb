/*
 * Confirms a city choice from a number-picker dialog for BasketFragment. The picker's current
 * value is used as an index into states. The State found there is stored in selectedCity and its
 * name is shown in cityText.
 */
package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.models.model.State;
import com.mibera.parisanasri.dialog.MessageDialog;

import java.util.ArrayList;

class CityConfirmListener implements MessageDialog.DialogCallback {
    final BasketFragment fragment;
    final ArrayList states;
    final biz.kasual.materialnumberpicker.MaterialNumberPicker picker;

    CityConfirmListener(BasketFragment fragment, ArrayList states, biz.kasual.materialnumberpicker.MaterialNumberPicker picker) {
        this.fragment = fragment;
        this.states = states;
        this.picker = picker;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        dialog.dismiss();
        // The picker value must be a valid index into states. CityFormatter labels these same
        // indices with State names.
        fragment.selectedCity = (State) states.get(picker.getValue());
        fragment.cityText.setText(fragment.selectedCity.getName());
    }
}
