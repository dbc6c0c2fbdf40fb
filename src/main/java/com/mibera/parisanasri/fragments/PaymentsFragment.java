/*
 * Shows the payments screen by inflating its layout at full size and showing a fixed heading
 * message through showMessage.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;

public class PaymentsFragment extends BaseFragment implements View.OnClickListener {

    private void bindViews(View rootView) {
    }


    public static PaymentsFragment newInstance()
    {
        return new PaymentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout's own root parameters, so MATCH_PARENT is
        // set explicitly on the next line.
        View rootView = inflater.inflate(R.layout.fragment_payments, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(rootView);

        showMessage("تسویه حساب های من");
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

}
