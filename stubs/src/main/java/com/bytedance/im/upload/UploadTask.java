// Stand-in for the maker's IM upload kit: one attachment's running upload (message uuid,
// attachment index of total, progress, and what the upload and the url fetch gave).
package com.bytedance.im.upload;

import com.bytedance.im.core.proto.MediaType;

import java.util.Map;

public class UploadTask {
    public final int taskId;
    public final MediaType mediaType;
    public final String uuid;
    public final int index;
    public final int total;
    public int progress;
    public String uri;
    public String vid;
    public String coverUri;
    public String imageUri;
    public String encryptionTosKey;
    public String secretKey;
    public boolean encrypt;
    public String algorithm;
    public AttachmentResult result;

    public UploadTask(int taskId, MediaType mediaType, String uuid, int index, int total) {
        this.taskId = taskId;
        this.mediaType = mediaType;
        this.uuid = uuid;
        this.index = index;
        this.total = total;
    }

    public void setUri(String uri) { this.uri = uri; }
    public void setVid(String vid) { this.vid = vid; }
    public void setCoverUri(String coverUri) { this.coverUri = coverUri; }
    public void setResult(AttachmentResult result) { this.result = result; }

    public String getUuid() { return uuid; }
    public int getAttachmentIndex() { return index; }
    public int getProgress() { return progress; }
    public String getUri() { return uri; }
    public String getVid() { return vid; }
    public String getCoverUri() { return coverUri; }
    public String getSecretKey() { return secretKey; }
    public String getAlgorithm() { return algorithm; }
    public String getRemoteUrl() { return result == null ? null : result.getRemoteUrl(); }
    public String getEncryptUrl() { return result == null ? null : result.getEncryptUrl(); }
    public Map<String, String> getExt() { return result == null ? null : result.getExt(); }
}
