// Stand-in for the maker's media uploader: what a video or audio upload reports.
package com.ss.ttuploader;

public class TTVideoInfo {
    public long mProgress;
    public long mErrcode;
    public String mTosKey;
    public String mVideoId;
    public String mCoverUri;
    public String mCoverUrl;
}
