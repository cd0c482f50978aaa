package com.renrazo.dravovik.entities;

/**
 * The footer banner of a course page (height 0: no banner).
 */
public class CourseBanner {
    public String imageUrl;
    public String url;
    public int height;
    public int actionType;

    public CourseBanner() {
    }
}
