package com.renrazo.dravovik.entities;

/**
 * A course of a special course card: the schema it opens and the course.
 */
public class CourseCell {
    public String schema;
    public CourseInfo course;

    public CourseCell() {
    }
}
