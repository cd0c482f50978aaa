// Stand-in for the maker's IM upload kit: the video and audio uploaders' settings.
package com.bytedance.im.upload;

public class UploadConfig {
    public int fileRetryCount = 1;
    public int sliceRetryCount = 2;
    public int sliceSize = 512 * 1024;
    public int socketNum = 1;
    public int sliceTimeout = 40;
    public String uploadCookie = "";
    public float poster = 0f;
    public int maxFailTime = 30;
    public int enableQuic = 0;
    public int enableExternNet = 0;
    public int enablePostMethod = 0;
    public int tcpOpenTimeOutMilliSec = 5000;
    public int enableFiletryHttps = 1;
    public int enableHttps = 1;
    public int enableExternDNS = 0;
    public boolean openBoe = false;
}
