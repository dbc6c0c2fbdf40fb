package com.mibera.parisanasri.views.activities;

class UpdateButtonClickListener implements d.c.f_2 {
    final UpdateActivity activity;

    UpdateButtonClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.updateButton.setOnClickListener(activity);

    }
}
