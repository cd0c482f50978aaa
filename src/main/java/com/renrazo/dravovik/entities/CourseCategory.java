/*
 * Plain data holder: a category's id and name, set directly by callers.
 */
package com.renrazo.dravovik.entities;

/**
 * A course category.
 */
public class CourseCategory {
    public String id;
    public String name;

    public CourseCategory() {
    }
}
