/*
 * Receives the parsed course response. It logs the response as JSON, passes its course list to
 * CourseListView.setupCourses and stores the returned page back on the view. Null responses and
 * request errors are ignored.
 */
package com.mibera.parisanasri.home.banner;

import com.mibera.parisanasri.models.model.DaynamicLinkResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class CourseResponseListener implements ParsedRequestListener<DaynamicLinkResponse> {

    final CourseListView courseView;

    CourseResponseListener(CourseListView courseView) {
        this.courseView = courseView;
    }

    @Override
    public void onResponse(DaynamicLinkResponse response) {
        if (response == null)
            return;

        String json = new GsonBuilder().create().
                toJson(response);
        Logger.log(json);

        // The list is shown before the page is checked, so courses appear even when the page is
        // missing.
        courseView.setupCourses(response.getCourseList());
        // Falls back to the first page when the response carries no page.
        if (!Validator.isBlank(String.valueOf(response.getPage())))
            courseView.page = response.getPage();
        else
            courseView.page = "1";

    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {

    }
}
