package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A grammar point: its title, the HTML and its example sentences.
 */
public class GrammarItemEntity {
    public String title;
    public String html;
    public List<SentenceEntity> sentences;

    public GrammarItemEntity() {
    }
}
