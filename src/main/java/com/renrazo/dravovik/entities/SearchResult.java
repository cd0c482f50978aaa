package com.renrazo.dravovik.entities;

/**
 * A lesson found by a search.
 */
public class SearchResult {
    public LessonItem lessonItem;

    public SearchResult() {
    }

    public LessonItem getLessonItem() {
        return lessonItem;
    }
}
