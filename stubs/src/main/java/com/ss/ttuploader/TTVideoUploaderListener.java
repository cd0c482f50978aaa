// Stand-in for the maker's media uploader: told how a video or audio upload goes (notify 0 done,
// 1 progress, 2 failed).
package com.ss.ttuploader;

public interface TTVideoUploaderListener {
    void onNotify(int notifyId, long info, TTVideoInfo videoInfo);

    void onUploadVideoStage(int stageId, long info);

    int videoUploadCheckNetState(int taskCount, int socket);

    void onLog(int logLevel, int code, String message);

    String getStringFromExtern(int key);
}
