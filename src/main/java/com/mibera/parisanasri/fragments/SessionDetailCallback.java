/*
 * Renders an episode once its detail reply arrives. After dismissing the progress dialog, a null
 * body or error flag shows an alert. Otherwise the episode and its download info are bound, the
 * tabs are built from the episode list, comments and attachments, and a MediaSliderFragment for
 * the gallery is placed in the fragment's gallery container. The slider shares the fragment's
 * listener, and its storage folder is built from the app download directory and the course name.
 * Network failures use the same code-0 connectivity rule as the sibling callbacks.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.DetailSessionResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.views.activities.BaseActivity;

class SessionDetailCallback implements com.androidnetworking.interfaces.ParsedRequestListener<DetailSessionResponse> {
    final EpisodeDetailFragment fragment;

    SessionDetailCallback(EpisodeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(DetailSessionResponse response) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        fragment.getMainActivity().dismissProgressDialog();
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string
                    .message_error), true);
            return;
        }

        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }

        // Episode fields are bound before the tabs and the gallery, and all three come from the
        // same response object.
        EpisodeDetailFragment.bindEpisode(fragment, response.getEpisode(),
                response.getDownload());
        EpisodeDetailFragment.setupTabs(fragment, response.getEpisodes(), response.getComment(),
                response.getAttachments());
        BaseActivity activity = fragment.getMainActivity();
        // The child fragment manager keeps the slider inside this fragment's own view hierarchy
        // and tied to its lifecycle.
        android.support.v4.app.FragmentManager fm = fragment.getChildFragmentManager();
        // The folder is download dir + "/Courses/" + course name, e.g. "/sdcard/Download" and
        // course "X" give "/sdcard/Download/Courses/X". episodeId is a string parsed here, so a
        // non-numeric id throws NumberFormatException.
        MediaSliderFragment slider = MediaSliderFragment.newInstance(response.getGallary(),
                ApplicationLoader.getInstance().getDownloadDirectory().getPath()+"/Courses/"+fragment.course.getName(),
                Integer.parseInt(fragment.episodeId), 4, fragment.course);
        // The listener is set before the transaction, so the slider has it from its first
        // callback.
        slider.setListener(fragment.listener);
        activity.replaceFragment(fm, slider, R.id.container_gallery);

    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        fragment.getMainActivity().dismissProgressDialog();
        if (anError.getErrorCode() == 0) {
            fragment.onConnectionChanged(false);
        } else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
