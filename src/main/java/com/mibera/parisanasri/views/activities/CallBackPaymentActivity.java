/*
 * Activity that only inflates the activity_call_back_payment layout; it reads no extras and sets
 * no listeners.
 */
package com.mibera.parisanasri.views.activities;

import android.os.Bundle;

import com.mibera.parisanasri.R;

public class CallBackPaymentActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_back_payment);
    }
}
