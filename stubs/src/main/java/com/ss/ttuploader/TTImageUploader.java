// Stand-in for the maker's media uploader: uploads image files (see TTUploaderBase: without the
// storage service every upload fails).
package com.ss.ttuploader;

public class TTImageUploader extends TTUploaderBase {
    private final int encryptFlag;
    private TTImageUploaderListener listener;
    private String[] paths;

    public TTImageUploader() {
        this(0);
    }

    public TTImageUploader(int encryptFlag) {
        this.encryptFlag = encryptFlag;
    }

    public void setListener(TTImageUploaderListener listener) { this.listener = listener; }
    public void setImageUploadDomain(String domain) { this.domain = domain; }
    public void setFilePath(int count, String[] paths) { this.paths = paths; }
    public void setProcessAction(String action) { }
    public void setObjectType(String type) { }

    @Override
    boolean isImage() {
        return true;
    }

    @Override
    void reportFailure() {
        if (listener == null) return;
        TTImageInfo info = new TTImageInfo();
        info.mErrcode = ERROR_NO_SERVICE;
        listener.onNotify(4, ERROR_NO_SERVICE, info);
    }
}
