package com.mibera.parisanasri.listeners;

import com.mibera.parisanasri.models.model.Course;

public interface OnCourseActionListener {
    void onCourseSelected(Course course);

    /**
     * Asks for the full list of a section, given its title and link.
     */
    void onShowAllClick(String title,String link);
}
