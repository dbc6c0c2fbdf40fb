package com.mibera.parisanasri.fragments;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.SingletonHolder;
import com.mibera.parisanasri.listeners.CourseViewCallback;
import com.mibera.parisanasri.listeners.OnActivityResultListener;
import com.mibera.parisanasri.others.tools.ConnectivityBroadcastReceiver;
import com.mibera.parisanasri.others.tools.DimensionUtils;
import com.mibera.parisanasri.views.activities.BaseActivity;

/**
 * Common base for the app's fragments: navigation, messages and listener registration with the
 * host activity.
 */
public class BaseFragment extends android.support.v4.app.l implements ConnectivityBroadcastReceiver.ConnectivityListener, SingletonHolder.Listener, OnActivityResultListener {

    protected CourseViewCallback listener;

    @Override
    public void R() {
        super.R();
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The transaction is added to the back stack under fragmentName, so Back returns to the
     * previous fragment. Exceptions are only printed, so a failed commit goes unnoticed by the
     * caller.
     */
    protected android.support.v4.app.F replaceFragment(android.support.v4.app.r fragmentManager, android.support.v4.app.l fragment, String fragmentName, int layoutId) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(fragmentManager);
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(fragment);
        android.support.v4.app.F fragmentTransaction = fragmentManager.a();
        if (fragmentManager != null && fragment != null) {
            try {
                fragmentTransaction.a(R.anim.fade_in, R.anim.fade_out);
                fragmentTransaction.b(layoutId, fragment, fragmentName);
                fragmentTransaction.a(fragmentName);
                fragmentTransaction.a();
            } catch (NullPointerException npEx) {
                npEx.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return fragmentTransaction;
    }

    @Override
    public void S() {
        // Registers this fragment as the current listener each time it resumes, so the most
        // recently resumed fragment gets the events. The host must be a BaseActivity or the cast
        // fails.
        SingletonHolder.getInstance().setListener(this);
        ((BaseActivity) g()).setConnectivityListener(this);
        ((BaseActivity) g()).setActivityResultListener(this);
        super.S();
    }

    public void setListener(CourseViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {

    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    /**
     * Every listener-based helper does nothing when no listener has been set.
     */
    protected void showMessage(CharSequence message) {
        if (listener != null)
            listener.showMessage(message);
    }

    protected void showImage(String image, ImageView imageView) {
        if (listener != null)
            listener.showImage(image, imageView);
    }

    /**
     * No null check, unlike showToast: calling this while detached fails.
     */
    protected void showAlert(String message, boolean error) {
        getMainActivity().showAlert(message, error);
    }

    protected void showToast(String message) {
        // Skipped while detached, since a toast needs the activity as its context.
        if (g() == null)
            return;
        Toast.makeText(g(), DimensionUtils.applyFont("fonts/irsans_n.ttf", message), Toast.LENGTH_LONG).show();
    }

    protected void showInfoRes(int message) {
        if (listener != null)
            listener.showInfoRes(message);
    }

    protected void showErrorRes(int message) {
        if (listener != null)
            listener.showErrorRes(message);
    }


    //Helper Methods
    public BaseActivity getMainActivity() {
        return (BaseActivity) g();
    }

}
