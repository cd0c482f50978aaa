// Stand-in for the maker's IM upload kit: what UploadManager tells its listeners about each
// attachment's upload (isLast: the message's last attachment).
package com.bytedance.im.upload;

public interface UploadListener {
    void onProgress(UploadTask task);

    void onUploadSuccess(UploadTask task, boolean isLast);

    void onUploadFailure(UploadEvent event, boolean isLast);

    void onFetchUrlSuccess(UploadTask task, boolean isLast);

    void onFetchFailure(UploadEvent event, boolean isLast);
}
