// Stand-in for the maker's IM SDK: which upload service a token is for.
package com.bytedance.im.core.proto;

public enum MediaTokenType {
    VSDK, IMAGEX
}
