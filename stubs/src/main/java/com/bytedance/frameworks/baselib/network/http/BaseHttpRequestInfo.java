// Stand-in for the maker's network library: timing and peer of one request.
package com.bytedance.frameworks.baselib.network.http;

import com.bytedance.ttnet.http.RequestContext;

import org.json.JSONObject;

public class BaseHttpRequestInfo {
    public String remoteIp;
    public RequestContext reqContext;
    public long requestStartTime;
    public long requestEndTime;
    public long responseReadTime;
    public JSONObject extraInfo;
}
