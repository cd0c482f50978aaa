package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * An audio album: its title, description and avatar, the play-all and view-all texts, the
 * schema it opens and its lessons.
 */
public class Album {
    public String title;
    public String description;
    public String avatarUrl;
    public String avatarText;
    public String playAllText;
    public String viewAllText;
    public String schema;
    public List<LessonItem> lessons;

    public Album() {
    }
}
