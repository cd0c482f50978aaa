// Stand-in for the maker's media uploader: what an image upload reports (progress, the stored keys,
// an error code).
package com.ss.ttuploader;

public class TTImageInfo {
    public long mProgress;
    public long mErrcode;
    public String mImageUri;
    public String mImageToskey;
    public String mEncryptionImageTosKey;
    public String mSecretKey;
    public String mAlgorithm;
}
