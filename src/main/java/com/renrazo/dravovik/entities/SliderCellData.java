package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A horizontal lesson slider of the home list: its layout (cellType 1: video), title,
 * description, the more text and links, and its lessons.
 */
public class SliderCellData {
    public int cellType;
    public String title;
    public String description;
    public String moreText;
    public String moreUrl;
    public String viewAllUrl;
    public String viewAllSchema;
    public String loadMoreSchema;
    public List<LessonCellContent> lessons;

    public SliderCellData() {
    }

    public int getCellType() {
        return cellType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMoreText() {
        return moreText;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public String getViewAllUrl() {
        return viewAllUrl;
    }

    public String getViewAllSchema() {
        return viewAllSchema;
    }

    public String getLoadMoreSchema() {
        return loadMoreSchema;
    }

    public List<LessonCellContent> getLessons() {
        return lessons;
    }
}
