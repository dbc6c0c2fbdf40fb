/*
 * Handles the reply to saving one row of BasketFragment's TicketInfoAdapter list; the view holder
 * passed in is that row. On success, the fragment's ticketsSent count rises and the row's two
 * inputs stop accepting typing. The edit panel is then hidden in favour of the info panel, and the
 * edit button gets a ViewToggleClickListener. ticketMode becomes 1 on success and 0 on a request
 * error, while null or server-flagged replies leave both fields as they were.
 */
package com.mibera.parisanasri.fragments;

import android.text.InputType;
import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.adapter.TicketInfoAdapter;

class SaveResultCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ErrorFile> {
    final BasketFragment fragment;
    final TicketInfoAdapter.TicketInfoViewHolder binding;

    SaveResultCallback(BasketFragment fragment, TicketInfoAdapter.TicketInfoViewHolder binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onResponse(ErrorFile response) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }
        fragment.showAlert("باموفقیت ثبت شد.", true);
        // Counted only after the null and error checks, so it tracks confirmed saves only.
        fragment.ticketsSent++;
        // Saved: lock the inputs and switch to the info panel
        binding.mobileEditText.setInputType(InputType.TYPE_NULL);
        binding.usernameEditText.setInputType(InputType.TYPE_NULL);
        binding.rootView.setBackgroundResource(R.drawable.bg_invisible_10_rounded);
        binding.rootView.setVisibility(View.GONE);
        binding.infoPanel.setVisibility(View.VISIBLE);
        // The listener is given this callback, so it can reach the same row binding and fragment.
        binding.editButton.setOnClickListener(new ViewToggleClickListener(this));
        fragment.ticketMode = 1;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        if (error.getErrorCode() == 0) fragment.onConnectivityChanged(false);
        else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        // Reset whether the failure was lost connectivity or a server error.
        fragment.ticketMode = 0;
    }
}
