package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A grammar card: its clickable title, the HTML content and its example sentences.
 */
public class GrammarEntity {
    public String clickableText;
    public String htmlContent;
    public List<SentenceEntity> sentences;

    public GrammarEntity() {
    }
}
