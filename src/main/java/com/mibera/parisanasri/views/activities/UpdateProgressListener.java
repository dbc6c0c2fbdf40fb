package com.mibera.parisanasri.views.activities;

class UpdateProgressListener implements d.c.e_2 {
    final UpdateActivity activity;

    UpdateProgressListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.k progress) {
        this.activity.updateButton.a(ir.calnorio.progressbutton.b_2.Progress, "توقف");
        long percent = (progress.a * 100L) / progress.b;
        this.activity.updateButton.setProgress((int) percent);
    }
}
