package com.facebook.net;

import com.bytedance.retrofit2.SsResponse;

/** An image request's response (or none, when it failed) and the url it was made for, as the image callback gets them. */
public class ResponseWrap {
    public SsResponse<?> ssResponse;
    public String url;
}
