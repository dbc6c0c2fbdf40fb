/*
 * Saves the settings under the "settings" preference key whenever the newsletter switch changes.
 * Each time it builds a fresh Settings from the stored userId (0 if absent), the new checked state
 * and the fragment's current notification switch, each stored as 1 or 0.
 */
package com.mibera.parisanasri.fragments;

import android.widget.CompoundButton;

import com.mibera.parisanasri.models.model.Settings;
import com.mibera.parisanasri.others.tools.PreferenceStore;

class NewsletterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingFragment settingsFragment;

    NewsletterSwitchListener(SettingFragment settingFragment) {
        this.settingsFragment = settingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Settings settings = new Settings();
        settings.setUserId(PreferenceStore.getInt("userId", 0));
        settings.setNewsletter(isChecked ? 1 : 0);
        settings.setNotification(this.settingsFragment.notificationCheck.isChecked() ? 1 : 0);
        PreferenceStore.put("settings", settings);
    }
}
