/*
 * Receives an activity result passed on from another component.
 */
package com.mibera.parisanasri.listeners;

import android.content.Intent;

public interface OnActivityResultListener {
    void onForwardedActivityResult(int requestCode, int resultCode, Intent data);
}
