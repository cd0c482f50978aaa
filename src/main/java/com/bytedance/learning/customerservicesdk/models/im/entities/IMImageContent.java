/*
 * Image message content that holds a list of images, of which only the first is exposed through
 * getImage.
 */
package com.bytedance.learning.customerservicesdk.models.im.entities;

import java.io.Serializable;
import java.util.List;

public class IMImageContent extends IMBaseContent {
    public List<Image> images;

    public IMImageContent() {
    }

    /**
     * Returns the first image, or null when the list is null or empty.
     */
    public Image getImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    /**
     * Serializable itself so that content holding these images can still be serialized through
     * IMBaseContent.
     */
    public static class Image implements Serializable {
        public String url; // 图片路径
        public int width;
        public int height;
    }
}
