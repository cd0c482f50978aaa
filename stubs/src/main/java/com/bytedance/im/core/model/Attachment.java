// Stand-in for the maker's IM SDK: a file sent with a message (local file, upload state, remote
// url, and string extras).
package com.bytedance.im.core.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Attachment implements Serializable {
    private String type;
    private long length;
    private String localPath;
    private String msgUuid;
    private String mimeType;
    private String hash;
    private String displayType;
    private Map<String, String> ext = new HashMap<>();
    private boolean needEncrypt;
    private int index;
    private int uploadProgress;
    private int status;
    private String uri;
    private String vid;
    private String coverUri;
    private String remoteUrl;
    private String encryptUrl;
    private String secretKey;
    private String algorithm;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getLength() { return length; }
    public void setLength(long length) { this.length = length; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getMsgUuid() { return msgUuid; }
    public void setMsgUuid(String msgUuid) { this.msgUuid = msgUuid; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
    public String getDisplayType() { return displayType; }
    public void setDisplayType(String displayType) { this.displayType = displayType; }
    public Map<String, String> getExt() { return ext; }
    public void setExt(Map<String, String> ext) { this.ext = ext; }
    public boolean getNeedEncrypt() { return needEncrypt; }
    public boolean isEncrypt() { return needEncrypt; }
    /** Whether the picture goes to the image service (no attachment here asks for it). */
    public boolean isUseImageX() { return false; }
    public void setNeedEncrypt(boolean needEncrypt) { this.needEncrypt = needEncrypt; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getUploadProgress() { return uploadProgress; }
    public void setUploadProgress(int uploadProgress) { this.uploadProgress = uploadProgress; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public String getCoverUri() { return coverUri; }
    public void setCoverUri(String coverUri) { this.coverUri = coverUri; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
    public String getEncryptUrl() { return encryptUrl; }
    public void setEncryptUrl(String encryptUrl) { this.encryptUrl = encryptUrl; }
    public String getSecretKey() { return secretKey; }
    public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
    public String getAlgorithm() { return algorithm; }
    public void setAlgorithm(String algorithm) { this.algorithm = algorithm; }

    /** The stored file's keys once an encrypted upload is done. */
    public void setEncryptUri(String tosKey, String encryptionTosKey, String secretKey, String algorithm) {
        this.uri = tosKey;
        this.encryptUrl = encryptionTosKey;
        this.secretKey = secretKey;
        this.algorithm = algorithm;
    }

    /** The video's cover, kept in the extras under s:file_ext_key_video_cover_url. */
    public String getVideoCoverUrl() {
        return ext == null ? null : ext.get("s:file_ext_key_video_cover_url");
    }

    /** Adds the given extras to this attachment's extras. */
    public void updateExt(Map<String, String> more) {
        if (more == null) return;
        if (ext == null) ext = new HashMap<>();
        ext.putAll(more);
    }
}
