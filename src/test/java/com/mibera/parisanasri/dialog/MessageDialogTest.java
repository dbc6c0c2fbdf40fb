/*
 * Builds a MessageDialog on a themed activity and sets only a title, a message and an OK button.
 * It then finds the shown dialog through ShadowDialog and checks the text, that the cancel button
 * it never set is hidden, and that tapping OK hands the shown dialog to the callback.
 */
package com.mibera.parisanasri.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mibera.parisanasri.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void showsTitleMessageAndOnlyTheButtonsGivenAndCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied before the dialog is built, so its layout inflates with the
        // app's styles.
        activity.setTheme(R.style.AppTheme);
        final Dialog[] clicked = new Dialog[1];
        // createAlertDialog returns the MessageDialog that the setters below configure before
        // show.
        MessageDialog dialog = new MessageDialog(activity).createAlertDialog(true);
        dialog.setTitle("عنوان");
        dialog.setMessage("پیام");
        dialog.setOkButton("تایید", new MessageDialog.DialogCallback() {
            @Override
            public void onDialogAction(Dialog d) {
                clicked[0] = d;
            }
        });
        dialog.show();

        // getLatestDialog returns the Android Dialog most recently shown. That is the object the
        // OK callback must receive, not the MessageDialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("عنوان", ((TextView) shown.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("پیام", ((TextView) shown.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_cancel).getVisibility());
        shown.findViewById(R.id.btn_ok).performClick();
        assertEquals(shown, clicked[0]);
        // A MessageDialog that was never shown must report that it is not showing.
        assertFalse(new MessageDialog(activity).isShowing());
    }
}
