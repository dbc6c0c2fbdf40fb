/*
 * When the observed box becomes checked, femaleCheckBox is unchecked; unchecking does nothing, so
 * both boxes can end up clear. Paired with UncheckMaleListener this makes a two-way exclusive
 * choice.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;

class UncheckFemaleListener implements SmoothCheckBox.OnCheckedChangeListener {
    final RegisteryActivity activity;

    UncheckFemaleListener(RegisteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean b) {
        if (b) {
            this.activity.femaleCheckBox.setChecked(false);
        }
    }
}
