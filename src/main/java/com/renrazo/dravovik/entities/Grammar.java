package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A grammar point: its title, the HTML content and its example sentences.
 */
public class Grammar {
    public String title;
    public String content;
    public List<OralSentence> sentences;

    public Grammar() {
    }
}
