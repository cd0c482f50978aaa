// Stand-in for the maker's IM upload kit: a message whose attachments are uploading, since when.
package com.bytedance.im.upload;

import com.bytedance.im.core.model.Message;

public class PendingUpload {
    public final Message message;
    public final long startTime = System.currentTimeMillis();

    public PendingUpload(Message message) {
        this.message = message;
    }
}
