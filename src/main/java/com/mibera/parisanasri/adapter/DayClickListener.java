/*
 * Forwards a tap on a day row to the adapter's OnDayClickListener, passing the Day captured at
 * bind time. Nothing is called while no listener is set.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Day;

class DayClickListener implements View.OnClickListener {

    final DayAdapter adapter;
    final Day day;

    DayClickListener(DayAdapter adapter, Day day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDayClick(day);
        }
    }
}
