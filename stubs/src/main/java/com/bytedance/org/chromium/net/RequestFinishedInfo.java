// Stand-in for the maker's Cronet fork: the record of a finished request.
package com.bytedance.org.chromium.net;

public abstract class RequestFinishedInfo {
}
