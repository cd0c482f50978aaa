/*
 * Plain holder for a picked image's file path and pixel size; width and height stay 0 until set,
 * and nothing here checks them against the file.
 */
package com.bytedance.learning.customerservicesdk.containers.im.models;

/** A picked image: its file and its size. */
public class ImageParams {
    private String localPath;
    private int width;
    private int height;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
