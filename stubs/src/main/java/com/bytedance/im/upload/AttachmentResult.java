// Stand-in for the maker's IM upload kit: the urls of a stored file.
package com.bytedance.im.upload;

import com.bytedance.im.core.proto.MediaType;

import java.util.HashMap;
import java.util.Map;

public class AttachmentResult {
    public MediaType mediaType;
    public String remoteUrl;
    public String previewUrl;
    public String thumbUrl;
    public String videoCoverUrl;
    public String encryptUrl;
    public String previewEncryptUrl;
    public String thumbEncryptUrl;
    public Map<String, String> ext = new HashMap<>();

    public String getRemoteUrl() { return remoteUrl; }
    public String getPreviewUrl() { return previewUrl; }
    public String getThumbUrl() { return thumbUrl; }
    public String getVideoCoverUrl() { return videoCoverUrl; }
    public String getEncryptUrl() { return encryptUrl; }
    public String getPreviewEncryptUrl() { return previewEncryptUrl; }
    public String getThumbEncryptUrl() { return thumbEncryptUrl; }
    public Map<String, String> getExt() { return ext; }
}
