package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A course: its id and names, description, images, the schema it opens and the view-all text, its
 * lesson counts, its lessons and the courses under it.
 */
public class CourseEntity {
    public String courseId;
    public String name;
    public String title;
    public String description;
    public String imageUrl;
    public String coverUrl;
    public String schema;
    public String viewAll;
    public int lessonCount;
    public int lessonNum;
    public List<LessonItem> lessons;
    public List<CourseEntity> courseList;

    public CourseEntity() {
    }
}
