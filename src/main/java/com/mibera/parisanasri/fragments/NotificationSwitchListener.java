/*
 * Does for the notification switch what the newsletter listener does for its own. On each change
 * it overwrites the "settings" preference with a new Settings holding the stored userId (default
 * 0), the newsletter switch's current state and the new notification state, each as 1 or 0.
 */
package com.mibera.parisanasri.fragments;

import android.widget.CompoundButton;

import com.mibera.parisanasri.models.model.Settings;
import com.mibera.parisanasri.others.tools.PreferenceStore;

class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingFragment settingsFragment;

    NotificationSwitchListener(SettingFragment settingFragment) {
        this.settingsFragment = settingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Settings settings = new Settings();
        settings.setUserId(PreferenceStore.getInt("userId", 0));
        settings.setNewsletter(this.settingsFragment.newsCheck.isChecked() ? 1 : 0);
        settings.setNotification(isChecked ? 1 : 0);
        PreferenceStore.put("settings", settings);
    }
}
