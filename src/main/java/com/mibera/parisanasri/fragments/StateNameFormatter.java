/*
 * Makes a NumberPicker show state names: each picker value is used as an index into the list.
 */
package com.mibera.parisanasri.fragments;

import android.widget.NumberPicker;

import com.mibera.parisanasri.models.model.State;

import java.util.ArrayList;

class StateNameFormatter implements NumberPicker.Formatter {
    final BasketFragment fragment;
    final ArrayList states;

    StateNameFormatter(BasketFragment fragment, ArrayList states) {
        this.fragment = fragment;
        this.states = states;
    }

    @Override
    public String format(int value) {
        // value must lie between 0 and size - 1, or get throws IndexOutOfBoundsException.
        return ((State) states.get(value)).getName();
    }
}
