// Stand-in for the maker's IM SDK: the kind of an uploaded file.
package com.bytedance.im.core.proto;

public enum MediaType {
    IMG, VIDEO, AUDIO, OTHER
}
