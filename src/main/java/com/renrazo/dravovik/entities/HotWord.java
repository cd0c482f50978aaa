package com.renrazo.dravovik.entities;

/**
 * A word offered to search for (hot searches, words of the day).
 */
public class HotWord {
    public String word;

    public HotWord() {
    }
}
