package com.renrazo.dravovik.entities;

/**
 * A course of a category list.
 */
public class CourseInfo {
    public String name;
    public String title;
    public String imageUrl;
    public String coverUrl;
    public int lessonCount;
    public int studentCount;
    /** The link a tap on the course opens. */
    public String schemaUrl;

    public CourseInfo() {
    }
}
