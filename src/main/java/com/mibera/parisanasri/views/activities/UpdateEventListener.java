package com.mibera.parisanasri.views.activities;

class UpdateEventListener implements d.c.b_2 {
    final UpdateActivity activity;

    UpdateEventListener(UpdateActivity activity) {
        this.activity = activity;
    }
}
