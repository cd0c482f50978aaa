// Stand-in for the maker's Cronet fork: the experimental request (renamed), a UrlRequest.
package com.bytedance.org.chromium.net;

public abstract class f extends UrlRequest {
}
