// Stand-in for the maker's media uploader: uploads video or audio files (see TTUploaderBase: without
// the storage service every upload fails).
package com.ss.ttuploader;

public class TTVideoUploader extends TTUploaderBase {
    private final int type;
    private TTVideoUploaderListener listener;
    private String pathName;

    public TTVideoUploader() {
        this(1);
    }

    public TTVideoUploader(int type) {
        this.type = type;
    }

    public void setListener(TTVideoUploaderListener listener) { this.listener = listener; }
    public void setVideoUploadDomain(String domain) { this.domain = domain; }
    public void setPathName(String pathName) { this.pathName = pathName; }
    public void setPoster(float poster) { }
    public void setEnableQuic(int enable) { }
    public void setEnableQuic(boolean enable) { }
    public void setEnableExternNet(int enable) { }
    public void setEnableExternNet(boolean enable) { }
    public void setEnablePostMethod(int enable) { }
    public void setEnablePostMethod(boolean enable) { }
    public void setTcpOpenTimeOutMilliSec(int millis) { }
    public void setEnableFiletryHttps(int enable) { }
    public void setEnableFiletryHttps(boolean enable) { }
    public void setEnableExternDNS(int enable) { }
    public void setEnableExternDNS(boolean enable) { }

    @Override
    boolean isImage() {
        return false;
    }

    @Override
    void reportFailure() {
        if (listener == null) return;
        listener.onLog(0, ERROR_NO_SERVICE, "no upload service for " + pathName);
        TTVideoInfo info = new TTVideoInfo();
        info.mErrcode = ERROR_NO_SERVICE;
        listener.onNotify(2, ERROR_NO_SERVICE, info);
    }
}
