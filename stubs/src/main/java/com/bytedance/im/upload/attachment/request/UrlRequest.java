// Stand-in for the maker's IM upload kit: asks the IM service for a stored file's urls. There is
// no IM service here, so the request fails (on the main thread).
package com.bytedance.im.upload.attachment.request;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.im.core.client.callback.ConversationCallback;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.ConversationError;
import com.bytedance.im.core.proto.ReadURLFrom;
import com.bytedance.im.upload.AttachmentResult;

public class UrlRequest {
    private final ConversationCallback<AttachmentResult> callback;

    public UrlRequest(ConversationCallback<AttachmentResult> callback) {
        this.callback = callback;
    }

    public void request(int requestId, Attachment attachment, ReadURLFrom from) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new ConversationError(-1, "no IM service for file url"));
            }
        });
    }
}
