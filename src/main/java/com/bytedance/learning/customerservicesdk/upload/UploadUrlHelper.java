package com.bytedance.learning.customerservicesdk.upload;

import com.bytedance.learning.customerservicesdk.CustomerServiceSdk;

/** The URL an uploaded image is read from: the IM API host's image path followed by the image uri. */
public class UploadUrlHelper {

    public static String buildUrl(String imageUri) {
        String host = CustomerServiceSdk.sConfig != null ? CustomerServiceSdk.sConfig.getIMApiHost() : "";
        if (host == null) {
            host = "";
        }
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        return host + "obj/" + imageUri;
    }
}
