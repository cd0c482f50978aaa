package com.bytedance.learning.customerservicesdk.upload;

import com.ss.ttuploader.TTImageInfo;

import io.reactivex.Observable;

/**
 * Uploads a picked image and emits its stored image's info. There is no upload service here (the
 * maker's image uploader and its token host): every upload fails, so the image message stays
 * unsent and shows from its local file.
 */
public class ImageUploader {
    private static final ImageUploader INSTANCE = new ImageUploader();

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    public Observable<TTImageInfo> upload(String localPath) {
        return Observable.error(new IllegalStateException("no upload service: " + localPath));
    }
}
