// Stand-in for the maker's IM upload kit: asks the IM service for an upload token. There is no IM
// service here, so the request fails (on the main thread).
package com.bytedance.im.upload.attachment.request;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.im.core.client.callback.ConversationCallback;
import com.bytedance.im.core.model.ConversationError;
import com.bytedance.im.core.proto.MediaTokenType;
import com.bytedance.im.upload.UploadTokenInfo;

public class TokenRequest {
    private final ConversationCallback<UploadTokenInfo> callback;

    public TokenRequest(ConversationCallback<UploadTokenInfo> callback) {
        this.callback = callback;
    }

    public void request(int requestId, MediaTokenType type) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new ConversationError(-1, "no IM service for upload token"));
            }
        });
    }
}
