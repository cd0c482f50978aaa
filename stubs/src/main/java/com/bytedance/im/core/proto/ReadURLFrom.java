// Stand-in for the maker's IM SDK: where a stored file's url is read from.
package com.bytedance.im.core.proto;

public enum ReadURLFrom {
    URL_VSDK, URL_IMAGEX
}
