package com.renrazo.dravovik.entities;

/**
 * A banner of the home header; showReported keeps its show event to once.
 */
public class BannerItem {
    public String imageUrl;
    public String schema;
    public boolean showReported;

    public BannerItem() {
    }
}
