/*
 * Labels each number-picker value with the name of the State at that index in states, so value 0
 * shows the first State's name.
 */
package com.mibera.parisanasri.fragments;

import android.widget.NumberPicker;

import com.mibera.parisanasri.models.model.State;

import java.util.ArrayList;

class CityFormatter implements NumberPicker.Formatter {
    final BasketFragment fragment;
    final ArrayList states;

    CityFormatter(BasketFragment fragment, ArrayList states) {
        this.fragment = fragment;
        this.states = states;
    }

    @Override
    public String format(int value) {
        return ((State) states.get(value)).getName();
    }
}
