package com.renrazo.dravovik.courses.normal;

/**
 * The course detail page's side of the date filter: the chosen range (seconds; 0 and 0 for all)
 * with the year and month it stands for (-1 and -1 for all).
 */
public interface CourseNormalCallback {
    void onLessonProgress(long startTime, long endTime, int year, int month);
}
