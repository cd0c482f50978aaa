// Stand-in for the maker's network SDK (TTNet): per-request context handed in with a request.
package com.bytedance.ttnet.http;

public class RequestContext {
    public String remoteIp;
}
