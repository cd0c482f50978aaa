package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * The free course page: the course, its categories and the footer banner.
 */
public class CourseModuleEntity {
    public CourseEntity course;
    public List<CategoryEntity> categories;
    public BannerEntity banner;

    public CourseModuleEntity() {
    }
}
