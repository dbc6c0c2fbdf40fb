package com.mibera.parisanasri.listeners;

import com.mibera.parisanasri.models.model.Course;

public interface OnCourseActionListener {
    void onCourseSelected(Course course);

    /**
     * Passes a changed value together with a string naming its type.
     */
    void onValueChanged(String type,String value);
}
