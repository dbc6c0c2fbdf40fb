package com.mibera.parisanasri.views.activities;

class UpdateDownloadListener implements d.c.c_2 {
    final UpdateActivity activity;

    UpdateDownloadListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.a_2 anError) {
        this.activity.updateButton.a(ir.calnorio.progressbutton.b_2.Error, "دانلود");
    }

    @Override
    public void a() {
        this.activity.updateButton.a(ir.calnorio.progressbutton.b_2.Complete, "نصب");
    }
}
