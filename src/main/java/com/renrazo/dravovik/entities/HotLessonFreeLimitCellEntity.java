package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * The free-for-a-limited-time lesson cell: its title, the more text, the links to view all and
 * load more and its lessons.
 */
public class HotLessonFreeLimitCellEntity {
    public String title;
    public String moreText;
    public String viewAllUrl;
    public String loadMoreUrl;
    public List<LessonCellContent> lessons;

    public HotLessonFreeLimitCellEntity() {
    }
}
