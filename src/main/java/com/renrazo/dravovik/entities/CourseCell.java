package com.renrazo.dravovik.entities;

/**
 * A course of a special course card: the schema it opens and the course.
 */
public class CourseCell {
    public String schema;
    public CourseInfo course;
    /** The special course card's texts, corner image and background picture. */
    public String title;
    public String subtitle;
    public String buttonText;
    public ImageInfo cornerImage;
    public String backgroundUrl;
    /** The same corner icon and background picture as the special course list names them. */
    public ImageInfo icon;
    public String imageUrl;

    public CourseCell() {
    }
}
