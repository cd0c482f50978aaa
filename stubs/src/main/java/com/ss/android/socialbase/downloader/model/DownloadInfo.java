// Stand-in for the maker's download SDK (socialbase downloader): a download's url and the file it
// is saved to.
package com.ss.android.socialbase.downloader.model;

import java.io.File;

public class DownloadInfo {
    private final String url;
    private final String savePath;
    private final String name;

    public DownloadInfo(String url, String savePath, String name) {
        this.url = url;
        this.savePath = savePath;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetFilePath() {
        return new File(savePath, name).getAbsolutePath();
    }
}
