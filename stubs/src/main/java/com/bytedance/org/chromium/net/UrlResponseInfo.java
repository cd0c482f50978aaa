// Stand-in for the maker's Cronet fork: what a response carried.
package com.bytedance.org.chromium.net;

public abstract class UrlResponseInfo {
}
