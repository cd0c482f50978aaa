// Stand-in for the maker's IM upload kit: a failed upload of one attachment (message uuid,
// attachment index of total, the error).
package com.bytedance.im.upload;

import com.bytedance.im.core.proto.MediaType;

public class UploadEvent {
    public final String uuid;
    public final MediaType mediaType;
    public final int index;
    public final String errorMsg;
    public final int total;

    public UploadEvent(String uuid, MediaType mediaType, int index, String errorMsg, int total) {
        this.uuid = uuid;
        this.mediaType = mediaType;
        this.index = index;
        this.errorMsg = errorMsg;
        this.total = total;
    }

    public String getUuid() { return uuid; }
    public int getAttachmentIndex() { return index; }

    public boolean isLast() {
        return index + 1 >= total;
    }
}
