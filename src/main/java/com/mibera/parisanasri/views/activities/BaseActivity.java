/*
 * Base activity shared by the app's screens. It swaps fragments into container views with a fade
 * animation, builds message and progress dialogs from MessageDialog, shares a file through the
 * system chooser, and reacts to network changes. In onResume a ConnectivityBroadcastReceiver is
 * created if needed and registered; in onStop it is unregistered and dropped. The receiver reports
 * to onConnectionChanged, which stores the state in connected and opens or closes a no-connection
 * dialog. That dialog uses the same dialog field as showMessageDialog, so each replaces the
 * other's reference. onActivityResult passes results on to whatever listener was set through
 * setActivityResultListener.
 */
package com.mibera.parisanasri.views.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.SingletonHolder;
import com.mibera.parisanasri.listeners.OnActivityResultListener;
import com.mibera.parisanasri.others.component.ColorUtils;
import com.mibera.parisanasri.others.component.TextViewCell;
import com.mibera.parisanasri.others.tools.ConnectivityBroadcastReceiver;
import com.mibera.parisanasri.others.tools.DimensionUtils;
import com.mibera.parisanasri.others.tools.LayoutParamsUtils;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.dialog.MessageDialog;

import java.io.File;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Silences the lint check that flags activity classes not declared in the manifest.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity implements SingletonHolder.Listener, ConnectivityBroadcastReceiver.ConnectivityListener, OnActivityResultListener {

    /**
     * Non-null only between onResume and onStop. onStop sets it back to null, so the next onResume
     * builds a new receiver.
     */
    private ConnectivityBroadcastReceiver connectivityReceiver;
    /**
     * Receives every result that arrives in onActivityResult. While it is null, results are not
     * passed on.
     */
    private OnActivityResultListener activityResultListener;
    private ConnectivityBroadcastReceiver.ConnectivityListener connectivityListener;
    /**
     * Last state reported to onConnectionChanged. Like any boolean field it is false until the
     * first report.
     */
    protected boolean connected;
    /**
     * Shared by showMessageDialog and the no-connection dialog in onConnectionChanged.
     * dismissDialog closes whichever of the two it currently holds.
     */
    protected MessageDialog dialog;
    /**
     * Kept apart from dialog so a progress dialog and a message dialog can exist at the same time.
     * onStop closes this one.
     */
    protected MessageDialog progressDialog;


    /**
     * Replaces the content of the container view id with fragment, using fade animations, and
     * commits right away. The transaction is not added to the back stack, so Back does not bring
     * back the previous fragment. Exceptions thrown while building or committing are printed and
     * swallowed, and the transaction is returned in every case.
     */
    public FragmentTransaction replaceFragment(FragmentManager fragmentManager, Fragment fragment, int id) {
        // checkNotNull throws NullPointerException when its argument is null, so a null manager or
        // fragment fails here, before any transaction begins.
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction fT = fragmentManager.beginTransaction();
        if (fragmentManager == null || fragment == null)
            return fT;
        try {
            // Custom animations apply only to operations added after them, so this call has to
            // come before replace.
            fT.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            fT.replace(id, fragment);
            fT.commit();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fT;
    }

    /**
     * Same as replaceFragment, but the fragment is tagged with TAG and the transaction is pushed
     * on the back stack under the same name. Back then pops it and restores the previous fragment.
     * The Primary*FragmentRunnable classes open their screens through this method.
     */
    public FragmentTransaction replaceFragmentWithTag(FragmentManager fragmentManager, Fragment fragment, String TAG, int id) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction fT = fragmentManager.beginTransaction();
        if (fragmentManager == null || fragment == null)
            return fT;
        try {
            fT.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            fT.replace(id, fragment, TAG);
            fT.addToBackStack(TAG);
            fT.commit();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fT;
    }


    /**
     * Does nothing here, so forwarded results are ignored unless a subclass overrides this method.
     */
    @Override
    public void onForwardedActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Once set, every result that reaches onActivityResult is forwarded to this listener. Passing
     * null stops the forwarding.
     */
    public void setActivityResultListener(OnActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

    public void setConnectivityListener(ConnectivityBroadcastReceiver.ConnectivityListener connectivityListener) {
        this.connectivityListener = connectivityListener;
    }

    public void shareFile(String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        File file = new File(path);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // The authority must match a FileProvider declared with that authority, or
            // getUriForFile throws IllegalArgumentException.
            fileUri = FileProvider.getUriForFile(
                    this,
                    "com.partocrs.parto" + ".fileProvider",
                    file);
        } else
            fileUri = Uri.fromFile(file);

        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        // The chooser title is the app name passed through DimensionUtils.applyTypeface along with
        // a font path.
        startActivity(Intent.createChooser(share, DimensionUtils.applyTypeface("fonts/irsans_n.ttf", ResourceUtils.getString(this, R.string.app_name))));
    }

    /**
     * Shows a new dialog titled with the app name, showing message and an OK button handled by a
     * DismissDialogListener built with this activity. cancelable is passed on to
     * createAlertDialog.
     */
    public void showMessageDialog(String message, boolean cancelable) {
        // Closing the current dialog before the field is reassigned keeps a dialog from staying on
        // screen with no reference left that dismissDialog could close.
        dismissDialog();
        dialog = new MessageDialog(this);
        dialog.createAlertDialog(cancelable);

        dialog.setTitle(ResourceUtils.getString(this, R.string.app_name));
        dialog.setMessage(message);
        dialog.setOkButton(ResourceUtils.getString(this, R.string.ok), new DismissDialogListener(this));
        dialog.show();
    }

    /**
     * Progress dialog whose message is the please_wait string.
     */
    public void showLoading(boolean cancelable) {
        showProgressDialog(ResourceUtils.getString(this, R.string.please_wait), cancelable);
    }

    /**
     * Any progress dialog already showing is closed and a new one is built, so each call shows
     * one progress bar and its own message.
     */
    public void showProgressDialog(String message, boolean cancelable) {
        dismissProgressDialog();
        progressDialog = new MessageDialog(this);
        progressDialog.createAlertDialog(cancelable);
        progressDialog.setTitle(ResourceUtils.getString(this, R.string.app_name));
        // The dialog's own message is set to null. The text appears instead in the TextView added
        // under the spinner.
        progressDialog.setMessage(null);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);

        ProgressBar progressBar = new ProgressBar(this);
        LinearLayout.LayoutParams params = LayoutParamsUtils.createParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, DimensionUtils.dp(7), 0, DimensionUtils.dp(7));
        container.addView(progressBar, params);

        // Divider of height 1 that fills the width, between the spinner and the message text.
        View lineView = new View(this);
        lineView.setBackgroundColor(ColorUtils.getColor(this, R.color.material_grey200));
        container.addView(lineView, LayoutParamsUtils.createParamsWithGravity(LinearLayout.LayoutParams.MATCH_PARENT, 1, Gravity.CENTER));

        TextView textView = new TextViewCell(this);
        textView.setTextColor(ColorUtils.getColor(this, R.color.colorPrimaryDark));
        textView.setTypeface(DimensionUtils.getTypeface("fonts/irsans_m.ttf"));
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setText(message);
        textView.setBackgroundColor(ColorUtils.getColor(this, R.color.material_white));
        textView.setPadding(DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10));
        container.addView(textView, LayoutParamsUtils.createParamsWithGravity(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressDialog.addCustomView(container, LayoutParamsUtils.createParamsWithGravity(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressDialog.show();
    }

    /**
     * First stores the new state, even on the two screens that skip the dialog. On reconnect it
     * closes the current dialog. On loss it builds a dialog with a wifi-off icon, a literal text
     * and two buttons, handled by CourseDialogListener and RoamingDialogListener. Failed requests
     * in the Primary and Login callbacks also call this method with false when the error code is
     * 0.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        this.connected = connected;

        // These screens show no connectivity dialog
        if (this instanceof MyCourseActivity || this instanceof FullScreenPlayerActivity)
            return;

        if (connected) {
            // The dialog field is closed whatever it holds, so a message dialog from
            // showMessageDialog also closes on reconnect.
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } else {
            // If any dialog in the field is showing, whether a message dialog or an earlier
            // no-connection dialog, nothing new is built. Repeated loss reports therefore do not
            // stack dialogs.
            if (dialog != null && dialog.isShowing())
                return;
            // Unlike showMessageDialog, the old reference is replaced here without dismissDialog.
            // This point is only reached when that dialog is not showing.
            dialog = new MessageDialog(this);
            dialog.createAlertDialog(true);
            dialog.setTitle(ResourceUtils.getString(this, R.string.app_name));
            dialog.setMessage(null);

            LinearLayout container = new LinearLayout(this);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.ic_signal_wifi_off_black_24dp);
            imageView.setColorFilter(ContextCompat.getColor(this, R.color.text_light));
            imageView.setPadding(DimensionUtils.dp(5), DimensionUtils.dp(5), DimensionUtils.dp(5), DimensionUtils.dp(5));
            container.addView(imageView, LayoutParamsUtils.createParams(DimensionUtils.dp(30), DimensionUtils.dp(30)));


            TextView textView = new TextViewCell(this);
            textView.setTextColor(ColorUtils.getColor(this, R.color.text_dark));
            textView.setTypeface(DimensionUtils.getTypeface("fonts/irsans_m.ttf"));
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            textView.setText("اتصال دستگاه شما به اینترنت قطع شده است لطفا اینترنت خود را بررسی کنید. ");
            textView.setPadding(DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10));
            container.addView(textView, LayoutParamsUtils.createParamsWithGravity(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            dialog.addCustomView(container, LayoutParamsUtils.createParamsWithGravity(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            // Button labels are literal strings. Both listeners receive this activity.
            dialog.setOkButton("مشاهده فایل های دانلودی", new CourseDialogListener(this));
            dialog.setCancelButton("اتصال  Data", new RoamingDialogListener(this));

            dialog.show();
        }

    }

    /**
     * super is called first so the support library can still hand results to this activity's
     * fragments. The result is then passed to the registered listener, if there is one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null)
            activityResultListener.onForwardedActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An existing receiver is reused. A new one gets this activity as its listener before it
        // is registered for CONNECTIVITY_ACTION.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityBroadcastReceiver();
            connectivityReceiver.setConnectivityListener(this);
        }
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStart() {
        super.onStart();
        SingletonHolder.getInstance().setListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so it is called only while the field is set.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        // Only the progress dialog is closed when the activity stops. The message dialog is left
        // as it is.
        dismissProgressDialog();
    }

    /**
     * Does nothing when no dialog exists or it is not showing. The field keeps its reference
     * either way.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
