// Stand-in for the maker's network SDK (TTNet): timing and outcome of one request.
package com.bytedance.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;

public class HttpRequestInfo extends BaseHttpRequestInfo {
    public int status;
    public String requestLog;
}
