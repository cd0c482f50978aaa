// Stand-in for the maker's IM upload kit: UploadStatsHelper, which UploadManager holds (it calls nothing on it).
package com.bytedance.im.upload;

public class UploadStatsHelper {
}
