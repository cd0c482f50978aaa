package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * An FM cell: its title, avatar and corner icon, the play-all and view-all texts, the schema
 * it opens and its lessons.
 */
public class FMCellEntity {
    public String title;
    public String avatarUrl;
    public String angleIconUrl;
    public String playAllText;
    public String viewAllText;
    public String schema;
    public List<LessonItem> lessons;

    public FMCellEntity() {
    }
}
