// Stand-in for the maker's network library: an I/O failure reported by the Cronet engine, with the
// request's info and log.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;

import java.io.IOException;

public class CronetIOException extends IOException {
    private final BaseHttpRequestInfo requestInfo;
    private final String requestLog;

    public CronetIOException(String message, BaseHttpRequestInfo requestInfo, String requestLog) {
        super(message);
        this.requestInfo = requestInfo;
        this.requestLog = requestLog;
    }

    public BaseHttpRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public String getRequestLog() {
        return requestLog;
    }
}
