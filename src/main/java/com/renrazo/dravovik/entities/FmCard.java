package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * An FM card of the discovery page: its title, the schema it opens and its audio lessons.
 */
public class FmCard {
    public String title;
    public String schema;
    public List<LessonItem> lessons;

    public FmCard() {
    }
}
