package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A course category: its id, title or name and its courses.
 */
public class CategoryEntity {
    public String id;
    public String title;
    public String name;
    public List<CourseInfo> courses;

    public CategoryEntity() {
    }
}
