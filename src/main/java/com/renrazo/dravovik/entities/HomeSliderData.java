package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A horizontal lesson slider: its layout (cellType 1: video), title, the view-all text and
 * schema, the schema that loads more and its lessons.
 */
public class HomeSliderData {
    public int cellType;
    public String title;
    public String viewAllText;
    public String viewAllSchema;
    public String loadMoreSchema;
    public List<LessonItem> lessons;

    public HomeSliderData() {
    }

    public int getCellType() {
        return cellType;
    }

    public String getTitle() {
        return title;
    }

    public String getViewAllText() {
        return viewAllText;
    }

    public String getViewAllSchema() {
        return viewAllSchema;
    }

    public String getLoadMoreSchema() {
        return loadMoreSchema;
    }

    public List<LessonItem> getLessons() {
        return lessons;
    }
}
