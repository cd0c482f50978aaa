/*
 * Callback for taps in the home screen's inner horizontal lists.
 */
package com.renrazo.dravovik.adapters;

import com.renrazo.dravovik.data.Course;

public interface OnItemClick {
    void lessonClicked(FloaterAdapter.CourseFloaterInfo info, int position);
    void courseClicked(Course course, FloaterHolder holder);
}
