/*
 * When the observed box becomes checked, maleCheckBox is unchecked; unchecking does nothing, so
 * both can stay clear. With UncheckFemaleListener the two boxes act as one exclusive choice.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;

class UncheckMaleListener implements SmoothCheckBox.OnCheckedChangeListener {
    final RegisteryActivity activity;

    UncheckMaleListener(RegisteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean b) {
        if (b) {
            this.activity.maleCheckBox.setChecked(false);
        }
    }
}
