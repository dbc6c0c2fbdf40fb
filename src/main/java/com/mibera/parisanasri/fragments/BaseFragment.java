/*
 * Common base for the app's fragments. On each resume it registers the fragment with the
 * SingletonHolder and the host BaseActivity, so connectivity, activity-result and holder callbacks
 * reach it. Title, image and badge helpers forward to the CourseViewCallback given through
 * setListener, and do nothing while none is set. Alerts go to the host activity, and toasts are
 * built directly. replaceFragment gives subclasses one way to swap screens with a fade and a
 * back-stack entry.
 */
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

public class BaseFragment extends android.support.v4.app.Fragment implements ConnectivityBroadcastReceiver.ConnectivityListener, SingletonHolder.Listener, OnActivityResultListener {

    /**
     * Receives title, image and badge updates. It is null until setListener is called, and while
     * it is null those helpers do nothing.
     */
    protected CourseViewCallback listener;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Does nothing by default. Subclasses override it to handle activity results, since this
     * fragment registers itself with the host activity in onResume.
     */
    @Override
    public void onForwardedActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Puts fragment into the container layoutId under the tag fragmentName, fades between the
     * screens and adds the change to the back stack under the same name, so Back returns to the
     * previous screen. Exceptions thrown while building or committing are printed and swallowed.
     * The transaction is returned in every case.
     */
    protected android.support.v4.app.FragmentTransaction replaceFragment(android.support.v4.app.FragmentManager fragmentManager, android.support.v4.app.Fragment fragment, String fragmentName, int layoutId) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(fragmentManager);
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(fragment);
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager != null && fragment != null) {
            try {
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                fragmentTransaction.replace(layoutId, fragment, fragmentName);
                fragmentTransaction.addToBackStack(fragmentName);
                fragmentTransaction.commit();
            } catch (NullPointerException npEx) {
                npEx.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return fragmentTransaction;
    }

    @Override
    public void onResume() {
        // Registration repeats on every resume, so the singleton and the host activity call back
        // into this fragment once it is visible again. Both casts require the host to be a
        // BaseActivity.
        SingletonHolder.getInstance().setListener(this);
        ((BaseActivity) getActivity()).setConnectivityListener(this);
        ((BaseActivity) getActivity()).setActivityResultListener(this);
        super.onResume();
    }

    public void setListener(CourseViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // The host activity shows or clears the offline dialog.
        if (getActivity() != null)
            getMainActivity().onConnectionChanged(isConnected);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Passes the text to the callback's showTitle, which is how subclasses set their screen title.
     */
    protected void showMessage(CharSequence message) {
        if (listener != null)
            listener.showTitle(message);
    }

    protected void showImage(String image, ImageView imageView) {
        if (listener != null)
            listener.loadImage(image, imageView);
    }

    protected void showAlert(String message, boolean error) {
        // This helper does not check for a host, so it must only run while the fragment is
        // attached.
        getMainActivity().showMessageDialog(message, error);
    }

    protected void showToast(String message) {
        // Returns early when detached because the Toast needs the activity as its context. The
        // text is styled through DimensionUtils.applyFont with the bundled font path.
        if (getActivity() == null)
            return;
        Toast.makeText(getActivity(), DimensionUtils.applyFont("fonts/irsans_n.ttf", message), Toast.LENGTH_LONG).show();
    }

    protected void showNotificationCount(int count) {
        if (listener != null)
            listener.showNotificationCount(count);
    }

    protected void showBasketCount(int count) {
        if (listener != null)
            listener.showBasketCount(count);
    }


    //Helper Methods
    public BaseActivity getMainActivity() {
        // The cast requires the host to be a BaseActivity. It yields null while the fragment is
        // detached.
        return (BaseActivity) getActivity();
    }

}
