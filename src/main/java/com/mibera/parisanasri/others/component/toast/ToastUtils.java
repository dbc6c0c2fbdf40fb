package com.mibera.parisanasri.others.component.toast;

import android.content.Context;
import android.widget.Toast;

import com.mibera.parisanasri.others.tools.DimensionUtils;

/**
 * Toasts whose text is set in the app's font.
 */
public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Plain text is shown when the font asset can't be loaded; see applyTypeface.
        return Toast.makeText(context, DimensionUtils.applyTypeface("fonts/irsans_n.ttf", text), duration);
    }
}
