package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A course category and its courses.
 */
public class CourseCategoryEntity {
    public String id;
    public String name;
    public List<CourseEntity> courses;

    public CourseCategoryEntity() {
    }
}
