package com.renrazo.dravovik.entities;

/**
 * An image with its size.
 */
public class ImageInfo {
    public String url;
    public int width;
    public int height;

    public ImageInfo() {
    }
}
