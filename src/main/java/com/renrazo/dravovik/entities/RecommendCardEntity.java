package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A recommend card: its title and description, the view-all text, the schema it opens and its
 * lessons.
 */
public class RecommendCardEntity {
    public String title;
    public String desc;
    public String viewAllText;
    public String schemaUrl;
    public List<LessonInfo> lessons;

    public RecommendCardEntity() {
    }
}
