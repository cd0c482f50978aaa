package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A special course card: the schema it opens and its course cells.
 */
public class SpecialCourse {
    public String schema;
    public List<CourseCell> cells;
    /** The card's title and its title icon. */
    public String title;
    public ImageInfo icon;

    public SpecialCourse() {
    }
}
