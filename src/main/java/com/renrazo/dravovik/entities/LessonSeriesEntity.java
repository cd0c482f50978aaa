package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A lesson series: its title and description, the view-all text, the schema it opens and its
 * lessons.
 */
public class LessonSeriesEntity {
    public String title;
    public String description;
    public String viewAllText;
    public String schema;
    public List<LessonItem> lessons;

    public LessonSeriesEntity() {
    }
}
