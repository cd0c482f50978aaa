package com.renrazo.dravovik.entities;

/**
 * A word offered to search for (hot searches, words of the day).
 */
public class HotWord {
    public String word;
    /** An icon shown before the word, or empty for none. */
    public String iconUrl = "";
    /** The icon's width over its height. */
    public float iconScale = 1f;

    public HotWord() {
    }
}
