// Stand-in for the maker's download SDK (socialbase downloader): with(context).url(..).name(..)
// .savePath(..).extraHeaders(..).mainThreadListener(..).download() fetches the url (OkHttp, on a
// background thread) into savePath/name and tells the listener on the main thread.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String url;
    private String name;
    private String savePath;
    private List<HttpHeader> headers;
    private AbsDownloadListener listener;

    private Downloader() {
    }

    /**
     * The context is ignored in this stub, and each call gives a new, unshared builder.
     */
    public static Downloader with(Context context) {
        return new Downloader();
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader name(String name) {
        this.name = name;
        return this;
    }

    public Downloader savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public Downloader extraHeaders(List<HttpHeader> headers) {
        this.headers = headers;
        return this;
    }

    public Downloader mainThreadListener(AbsDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This stub has no task queue, pause or resume: each call starts one thread, makes one request
     * and writes the whole body. The number returned is only the url's hash, or 0 for a null url,
     * not an id the downloader can look the task up by as in the real one.
     */
    public int download() {
        final DownloadInfo info = new DownloadInfo(url, savePath, name);
        new Thread(() -> {
            BaseException failure = null;
            try {
                Request.Builder builder = new Request.Builder().url(url);
                if (headers != null) {
                    for (HttpHeader header : headers) {
                        builder.header(header.getName(), header.getValue());
                    }
                }
                try (Response response = CLIENT.newCall(builder.build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        failure = new BaseException(response.code(), "http status " + response.code());
                    } else {
                        File target = new File(info.getTargetFilePath());
                        File dir = target.getParentFile();
                        if (dir != null) {
                            dir.mkdirs();
                        }
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                failure = new BaseException(-1, String.valueOf(e));
            }
            final BaseException error = failure;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onSuccessed(info);
                } else {
                    listener.onFailed(info, error);
                }
            });
        }, "downloader").start();
        return url == null ? 0 : url.hashCode();
    }
}
