package com.mibera.parisanasri.views.activities;

class UpdatePauseListener implements d.c.d_2 {
    final UpdateActivity activity;

    UpdatePauseListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.updateButton.a(ir.calnorio.progressbutton.b_2.Pause, "ادامه");
    }
}
