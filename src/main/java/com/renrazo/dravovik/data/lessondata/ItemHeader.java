/*
 * A LanguageItem that holds nothing but a text string.
 */
package com.renrazo.dravovik.data.lessondata;

public class ItemHeader extends LanguageItem {
    public String text;

    public ItemHeader(String text) {
        this.text = text;
    }

}
