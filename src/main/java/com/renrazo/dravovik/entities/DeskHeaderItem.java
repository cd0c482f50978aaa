package com.renrazo.dravovik.entities;

/**
 * An entry of the desk header: its title, the link it opens and its icon.
 */
public class DeskHeaderItem {
    public String title;
    public String url;
    public android.graphics.drawable.Drawable icon;

    public DeskHeaderItem() {
    }
}
