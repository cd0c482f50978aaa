// Stand-in for the maker's IM upload kit: UploadTracker, which UploadManager holds (it calls nothing on it).
package com.bytedance.im.upload;

public class UploadTracker {
}
