package com.renrazo.dravovik.entities;

/**
 * A popup: its title, content (HTML or text), image and the schema it opens.
 */
public class PopupEntity {
    public String title;
    public String content;
    public String imageUrl;
    public String schema;

    public PopupEntity() {
    }

    public String getContent() {
        return content;
    }
}
