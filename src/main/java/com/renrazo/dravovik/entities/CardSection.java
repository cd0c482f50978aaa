package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A recommend card: its title (titleOnly hides the rest of the header), the view-all text and
 * schema and its lessons.
 */
public class CardSection {
    public String title;
    public boolean titleOnly;
    public String viewAllText;
    public String viewAllSchema;
    public List<LessonItem> lessons;

    public CardSection() {
    }
}
