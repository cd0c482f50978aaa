// Stand-in for the maker's media uploader: told how an image upload goes (notify 1 progress,
// 3 done, 4 failed).
package com.ss.ttuploader;

public interface TTImageUploaderListener {
    void onNotify(int notifyId, long param, TTImageInfo info);
}
