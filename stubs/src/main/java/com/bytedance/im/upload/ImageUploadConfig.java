// Stand-in for the maker's IM upload kit: the image uploader's settings.
package com.bytedance.im.upload;

public class ImageUploadConfig {
    public int sliceRetryCount = 2;
    public int fileRetryCount = 1;
    public int socketNum = 1;
    public int sliceTimeout = 40;
    public String uploadCookie = "";
    public int maxFailTime = 30;
    public int sliceSize = 512 * 1024;
    public int enableHttps = 1;
    public boolean openBoe = false;
}
