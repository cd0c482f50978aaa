package com.renrazo.dravovik.entities;

/**
 * A hot course cell: its title, the more text and the schemas to view all and load more.
 */
public class HotCourseCellEntity {
    public String title;
    public String moreText;
    public String moreSchema;
    public String loadMoreSchema;
    public java.util.List<ThemeLessonItemEntity> lessonList;

    public HotCourseCellEntity() {
    }
}
