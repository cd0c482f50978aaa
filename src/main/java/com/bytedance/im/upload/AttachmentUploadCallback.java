/*
 * Wraps a ConversationCallback for AttachmentResult: on success it copies the fetched URLs into
 * attachment and persists message before passing the result on, and on failure it forwards the
 * error unchanged. The success work runs as an AsyncTask on AsyncTaskRunner, and
 * callback.onSuccess is reached only through the TaskCallback after onRun returns. message,
 * attachment and callback are dereferenced without null checks, so all three must be set before
 * either method runs.
 */
package com.bytedance.im.upload;

import com.bytedance.im.core.client.callback.ConversationCallback;
import com.bytedance.im.core.internal.task.AsyncTask;
import com.bytedance.im.core.internal.task.AsyncTaskRunner;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.db.IMMsgDao;
import com.bytedance.im.core.internal.utils.MessageConverter;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.ConversationError;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MediaType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * A result callback to callback app  with attachment
 */

public class AttachmentUploadCallback implements ConversationCallback<AttachmentResult> {
    public static ChangeQuickRedirect patchRedirect;

    Message message;
    Attachment attachment;
    ConversationCallback callback;
    @Override
    public void onSuccess(final AttachmentResult result) {

        // When the patch redirect reports the call as supported, both the asynchronous update and
        // the forwarding are skipped.
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 14833).isSupported) {
            return;
        }

        AsyncTaskRunner.execute(new AsyncTask<AttachmentResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public AttachmentResult onRun() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14830);
                if (proxy.isSupported) {
                    return (AttachmentResult) proxy.result;
                }
                attachment.setRemoteUrl(result.getRemoteUrl());
                Map<String,String> internalExt = attachment.getExt();
                // Image results add preview and thumb URLs, and video results add a cover URL;
                // other media types get only the remote URL here.
                if (result.mediaType == MediaType.IMG) {
                    internalExt.put("s:file_ext_key_preview_url", result.getPreviewUrl());
                    internalExt.put("s:file_ext_key_thumb_url", result.getThumbUrl());
                } else if (result.mediaType == MediaType.VIDEO) {
                    internalExt.put("s:file_ext_key_video_cover_url", result.getVideoCoverUrl());
                }

                // The encrypt URLs depend only on the encrypt flag, so an encrypted attachment of
                // any media type receives the encrypted preview and thumb keys.
                if (attachment.isEncrypt()) {
                    attachment.setEncryptUrl(result.getEncryptUrl());
                    internalExt.put("s:file_ext_key_preview_encrypt_url",result.getPreviewEncryptUrl());
                    internalExt.put("s:file_ext_key_thumb_encrypt_url",result.getThumbEncryptUrl());
                }

                // The message is persisted after every field above is written; the returned result
                // is what onResult later forwards.
                IMMsgDao.updateMessage(MessageConverter.convert(message));
                return result;
            }
        }, new TaskCallback<AttachmentResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onResult(AttachmentResult obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 14831).isSupported) {
                    return;
                }
                callback.onSuccess(obj);
            }
        });
    }

    @Override
    public void onFailure(ConversationError e) {
        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 14832).isSupported) {
            return;
        }
        // On failure the attachment is neither updated nor persisted.
        callback.onFailure(e);
    }
}
