/*
 * Settings screen with two switches, one for notifications and one for the newsletter, each inside
 * a tappable row. The stored choices are read from PreferenceStore under the settings key when the
 * views are bound. Changes then go to NotificationSwitchListener and NewsletterSwitchListener.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Settings;
import com.mibera.parisanasri.others.tools.PreferenceStore;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    CheckBox notificationCheck;
    CheckBox newsCheck;
    private ViewGroup notificationButton;
    private ViewGroup newsButton;

    /**
     * Both listeners are created with the fragment, before any view exists, and are attached once
     * bindViews has restored the saved state.
     */
    private CompoundButton.OnCheckedChangeListener newsCheckListener = new NewsletterSwitchListener(this);

    private CompoundButton.OnCheckedChangeListener notificationCheckListener = new NotificationSwitchListener(this);

    private void bindViews(View view) {

        notificationButton = (ViewGroup) view.findViewById(R.id.btn_notification);
        newsButton = (ViewGroup) view.findViewById(R.id.btn_news);
        notificationCheck = (CheckBox) view.findViewById(R.id.chk_notification);
        newsCheck = (CheckBox) view.findViewById(R.id.chk_news);

        notificationButton.setOnClickListener(this);
        newsButton.setOnClickListener(this);
        // The boxes show the stored choices before their listeners are attached.
        Settings stored = PreferenceStore.get("settings", Settings.class);
        if (stored != null) {
            // Only a stored value of 1 checks a box and any other value leaves it unchecked; with
            // no stored settings the boxes keep the layout's defaults.
            notificationCheck.setChecked(stored.getNotification() == 1);
            newsCheck.setChecked(stored.getNewsletter() == 1);
        }
        // The order matters because setChecked fires any attached change listener, which would
        // treat the restored values as user changes.
        notificationCheck.setOnCheckedChangeListener(notificationCheckListener);
        newsCheck.setOnCheckedChangeListener(newsCheckListener);
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_setting, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(view);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_news:
                // Flipping the box through setChecked fires its change listener, so a row tap and
                // a tap on the box itself take the same path.
                newsCheck.setChecked(!newsCheck.isChecked());
                break;
            case R.id.btn_notification:
                notificationCheck.setChecked(!notificationCheck.isChecked());
                break;
        }
    }

}
