package com.renrazo.dravovik.entities;

/**
 * A banner: its image, where it leads (schema, openUrl), its status and action type; isShown
 * keeps its show event to once.
 */
public class BannerEntity {
    public String imageUrl;
    public String schema;
    public String openUrl;
    public int status;
    public int actionType;
    public boolean isShown;

    public BannerEntity() {
    }
}
