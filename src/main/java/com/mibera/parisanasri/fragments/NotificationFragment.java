/*
 * Lists the user's notifications and marks one as read when it is tapped. loadNotifications posts
 * the user's ids, and NotificationCallback sends the list to showNotifications or shows a
 * no-results message. A tap calls markAsRead, which posts the notification id to a second endpoint
 * and leaves PostNotificationCallback to handle the reply. Both requests need a signed-in user in
 * UserSession.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Notification;
import com.mibera.parisanasri.models.model.NotificationRequest;
import com.mibera.parisanasri.models.model.NotificationResponse;
import com.mibera.parisanasri.models.model.PostNotificationResponse;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.adapter.NotificationAdapter;

import java.util.ArrayList;

public class NotificationFragment extends BaseFragment implements NotificationAdapter.OnNotificationClickListener {


    /**
     * Package-private so NotificationCallback can show its no-results message in this list.
     */
    SimpleRecycleView notificationsView;

    private NotificationAdapter notificationAdapter;

    /**
     * A new adapter replaces the old one on each reply; taps on its items come back to
     * onNotificationClick.
     */
    void showNotifications(ArrayList<Notification> notifications) {

        notificationAdapter = new NotificationAdapter(notifications, getContext());

        notificationsView.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationsView.setAdapter(notificationAdapter);

        notificationAdapter.setListener(this);
    }

    private void bindViews(View v) {

        notificationsView = (SimpleRecycleView) v.findViewById(R.id.rcl_my_message);
    }

    public static NotificationFragment newInstance() {

        NotificationFragment notificationFragment = new NotificationFragment();
        return notificationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_notification, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        bindViews(v);

        loadNotifications();

        showMessage("اعلانات");

        return v;
    }

    @Override
    public void onNotificationClick(Notification notification) {
        Logger.log(notification.getId());
        markAsRead(notification.getId());
    }

    /**
     * The id arrives as a String and is parsed to int for the request, so a non-numeric id throws
     * NumberFormatException before anything is sent. The list is not reloaded here; only the
     * unread count is refreshed from the reply.
     */
    public void markAsRead(String id) {


        NotificationRequest mParam = new NotificationRequest();
        mParam.setId(UserSession.getInstance().getUser().getId());
        mParam.setUid(UserSession.getInstance().getUser().getUniqueId());
        mParam.setNid(Integer.parseInt(id));

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(mParam));
        Logger.log(String.format("https://courses.example/%1$s", "api/user/notificationviewMobile"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/user/notificationviewMobile"));

        builder.addApplicationJsonBody(mParam);
        builder.setTag("TAG_POST_STATE_NOTIFICATION");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        // The response's unread count is passed to showNotificationCount.
        builder.build().getAsObject(PostNotificationResponse.class, new PostNotificationCallback(this));

    }

    /**
     * Each call starts a new request, and a successful reply builds a new adapter. The tag names
     * the request inside the networking library.
     */
    public void loadNotifications() {

        NotificationRequest mParam = new NotificationRequest();
        mParam.setId(UserSession.getInstance().getUser().getId());
        mParam.setUid(UserSession.getInstance().getUser().getUniqueId());

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(mParam));
        Logger.log(String.format("https://courses.example/%1$s", "api/user/notification"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/user/notification"));
        builder.addApplicationJsonBody(mParam);
        builder.setTag("TAG_NOTIFICATION");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        builder.build().getAsObject(NotificationResponse.class, new NotificationCallback(this));
    }
}
