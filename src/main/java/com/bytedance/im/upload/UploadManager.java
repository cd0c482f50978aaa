/*
 * Uploads the image, video and audio attachments of a message and reports every stage to
 * registered UploadListener objects on the main thread. uploadAttachments records a PendingUpload
 * for the message uuid and calls uploadAttachment for each attachment, which validates it and
 * makes sure a usable cached token exists (ImageX or VSDK), fetching one first when it does not.
 * doRealUploadAttachment then builds an uploader whose listener reports back, registers an
 * UploadTask in runningTasks under the uploader's hashCode and starts the upload on
 * AsyncTaskRunner. Listener notifications update or remove that task and post Handler messages
 * with what codes 1 to 5, which UploadHandler turns into listener calls and upload metrics.
 */
package com.bytedance.im.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.im.upload.attachment.request.TokenRequest;
import com.bytedance.im.upload.attachment.request.UrlRequest;
import com.bytedance.im.core.client.callback.ConversationCallback;
import com.bytedance.im.core.internal.task.AsyncTask;
import com.bytedance.im.core.internal.task.AsyncTaskRunner;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.internal.utils.JsonUtils;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.ConversationError;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MediaTokenType;
import com.bytedance.im.core.proto.MediaType;
import com.bytedance.im.core.proto.ReadURLFrom;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTImageUploaderListener;
import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploader;
import com.ss.ttuploader.TTVideoUploaderListener;
import com.ss.ttuploader.UploadEventManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class UploadManager {
    /**
     * Consulted by every PatchProxy.proxy call in this class. Whenever the proxy reports
     * isSupported, the method returns early, or returns the proxy's result, without running its
     * own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * This is an initialisation-on-demand holder: the JVM builds INSTANCE once, the first time
     * getInstance touches this class, so the constructor runs at most once without explicit
     * locking.
     */
    private static final class SingletonHolder {
        public static final UploadManager INSTANCE = new UploadManager();
    }

    /**
     * Returns the holder's instance unless a patch redirect supplies the result; UploadHandler
     * also calls this to reach pendingUploads.
     */
    public static UploadManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 14878);
        if (proxy.isSupported) {
            return (UploadManager) proxy.result;
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Supplies every retry, slice, socket, timeout and network setting applied in
     * createVideoUploader and createAudioUploader; imageConfig plays the same role for
     * createImageUploader.
     */
    private UploadConfig uploadConfig = new UploadConfig();
    private ImageUploadConfig imageConfig = new ImageUploadConfig();

    private UploadStatsHelper statsHelper = new UploadStatsHelper();
    private UploadTracker tracker = new UploadTracker();

    /**
     * Field initialisers such as runningTasks run before this body. The CopyOnWriteArrayList lets
     * UploadHandler iterate listeners on the main thread while addListener or removeListener
     * changes the list from another thread, without ConcurrentModificationException. The handler
     * receives the same list instance, so later changes are visible to it.
     */
    private UploadManager() {
        listeners = new CopyOnWriteArrayList<>();
        mainHandler = new UploadHandler(Looper.getMainLooper(), listeners);
        pendingUploads = new HashMap<>();
    }

    /**
     * Upload tasks keyed by the uploader's hashCode, kept in insertion order and guarded by
     * synchronizing on this map. Only the failure, cancel and completion paths remove an entry;
     * progress and URI updates leave it in place.
     */
    private Map<Integer, UploadTask> runningTasks = new LinkedHashMap<>();

    /**
     * Shared by reference with UploadHandler, which iterates it for every posted message.
     */
    private List<UploadListener> listeners;
    /**
     * Every listener callback goes through this handler, so listeners are invoked on the main
     * looper whichever thread the uploader or token callback ran on.
     */
    private Handler mainHandler;
    /**
     * Keyed by message uuid. uploadAttachments adds the entry before any attachment is uploaded;
     * UploadHandler removes it when it handles a what 2 or what 3 message for that uuid, using its
     * startTime for the upload_cost_time metric.
     */
    public Map<String, PendingUpload> pendingUploads;
    /**
     * Cached token for attachments that are not ImageX. It counts as usable only when it is
     * non-null with non-empty domains, authorization and userKey. Each successful fetch replaces
     * it, including the refresh after error 10401 from the video or audio uploader, and from the
     * image uploader for unencrypted attachments.
     */
    public UploadTokenInfo uploadTokenInfo;

    /**
     * Cached token for ImageX attachments, checked with the same four conditions. Besides
     * uploadAttachment, the image uploader's error 10401 path refreshes it when the attachment is
     * encrypted.
     */
    public UploadTokenInfo imageXTokenInfo;

    /**
     * Always asks for a VSDK token. The result goes only to callback; storing it in
     * uploadTokenInfo or imageXTokenInfo is left to the callers.
     */
    public void fetchUploadToken(int requestId, ConversationCallback<UploadTokenInfo> callback) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), callback}, this, patchRedirect, false, 14891).isSupported) {
            return;
        }
        TokenRequest tokenRequest = new TokenRequest(callback);
        tokenRequest.request(requestId, MediaTokenType.VSDK);
    }

    /**
     * Same as the two-argument form, with the token type chosen by the caller, e.g. IMAGEX for
     * ImageX attachments or for encrypted images after error 10401.
     */
    public void fetchUploadToken(int requestId, MediaTokenType mediaTokenType, ConversationCallback<UploadTokenInfo> callback) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), mediaTokenType, callback}, this, patchRedirect, false, 14874).isSupported) {
            return;
        }
        TokenRequest tokenRequest = new TokenRequest(callback);
        tokenRequest.request(requestId, mediaTokenType);
    }

    /**
     * Picks the read source from the attachment: URL_IMAGEX when isUseImageX() is true, URL_VSDK
     * otherwise. The uploader listeners call this right after writing the uploaded uri, vid or
     * encryption keys into the attachment.
     */
    public void fetchAttachmentUrl(int requestId, Attachment attachment, ConversationCallback<AttachmentResult> callback) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), attachment, callback}, this, patchRedirect, false, 14895).isSupported) {
            return;
        }
        ReadURLFrom readURLFrom = ReadURLFrom.URL_VSDK;
        if (attachment.isUseImageX()) {
            readURLFrom = ReadURLFrom.URL_IMAGEX;
        }
        UrlRequest urlRequest = new UrlRequest(callback);
        urlRequest.request(requestId, attachment, readURLFrom);
    }

    /**
     * A null listener is ignored. Duplicates are not checked, so adding the same listener twice
     * makes it receive every event twice.
     */
    public void addListener(UploadListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 14867).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Removes one matching occurrence, so a listener added twice needs two calls.
     */
    public void removeListener(UploadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Builds a TTImageUploader configured from imageConfig, with a listener that ties its
     * notifications back to the UploadTask keyed by this uploader's hashCode. Any Throwable raised
     * while building or configuring is logged and turned into a null return, which
     * doRealUploadAttachment reports as an IMG error. Nothing is uploaded until start() is called
     * in the task submitted later.
     */
    private TTImageUploader createImageUploader(final int requestId, final int index, final Attachment attachment, int total) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), Integer.valueOf(index), attachment, Integer.valueOf(total)}, this, patchRedirect, false, 14884);
        if (proxy.isSupported) {
            return (TTImageUploader) proxy.result;
        }
        try {
            // Encrypted attachments construct the uploader with flag 1, all others with 0.
            int encryptFlag = attachment.isEncrypt() ? 1 : 0;

            // Declared final so the listener can call hashCode() on it. That value is the taskId
            // doRealUploadAttachment gives the UploadTask, so each notification finds its own
            // task.
            final TTImageUploader imageUploader = new TTImageUploader(encryptFlag);
            TTImageUploaderListener imageUploaderListener = new TTImageUploaderListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onNotify(int notifyID, long param, TTImageInfo ttImageTask) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(notifyID), Long.valueOf(param), ttImageTask}, this, patchRedirect, false, 14839).isSupported) {
                        return;
                    }
                    // notifyID 3 is handled as completion, 4 as failure and 1 as progress; any
                    // other value is ignored. These differ from the video and audio listeners,
                    // which use 0, 2 and 1.
                    if (3 == notifyID) {
                        IMLog.info(String.format("getImageUploader complete info=%s ", JsonUtils.GSON.toJson(ttImageTask)));
                        // Recording the URI and encryption data posts what 2 while the task is
                        // still in runningTasks, before the URL fetch below, so listeners see the
                        // upload result before the fetch result. A null ttImageTask yields empty
                        // strings here.
                        updateTaskEncryption(imageUploader.hashCode(), ttImageTask != null ? ttImageTask.mImageUri : "", attachment.isEncrypt(), ttImageTask != null ? ttImageTask.mEncryptionImageTosKey : "", ttImageTask != null ? ttImageTask.mSecretKey : "", ttImageTask != null ? ttImageTask.mAlgorithm : "");
                        // Both branches store the image URI. Only the encrypted branch also passes
                        // the TOS key, encrypted TOS key, secret key and algorithm to
                        // setEncryptUri, before fetchAttachmentUrl reads the attachment.
                        if (!attachment.isEncrypt()) {
                            attachment.setUri(ttImageTask != null ? ttImageTask.mImageUri : "");
                        } else {
                            attachment.setUri(ttImageTask != null ? ttImageTask.mImageUri : "");
                            attachment.setEncryptUri(ttImageTask.mImageToskey, ttImageTask.mEncryptionImageTosKey, ttImageTask.mSecretKey, ttImageTask.mAlgorithm);
                        }
                        // The URL fetch ends the task: success stores the result and posts what 4
                        // through onUploadComplete, while failure posts what 5 through
                        // onUploadFailed. Either path removes the task, so nothing more is posted
                        // for it afterwards.
                        fetchAttachmentUrl(requestId, attachment, new ConversationCallback<AttachmentResult>() {
                            public static ChangeQuickRedirect patchRedirect;


                            @Override
                            public void onSuccess(AttachmentResult uploadResult) {
                                if (PatchProxy.proxy(new Object[]{uploadResult}, this, patchRedirect, false, 14836).isSupported) {
                                    return;
                                }
                                onUploadComplete(imageUploader.hashCode(), uploadResult);
                            }

                            @Override
                            public void onFailure(ConversationError error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14835).isSupported) {
                                    return;
                                }
                                onUploadFailed(imageUploader.hashCode(), String.format("checkMsg=%s, statusMsg=%s", error.checkMsg, error.statusMsg));
                            }
                        });
                    } else if (4 == notifyID) {
                        // The image events returned here are only logged as part of the failure
                        // line.
                        String errLog = UploadEventManager.instance.popAllImageEvents().toString();
                        IMLog.info(String.format("getImageUploader fail parameter=%s, index=%s, errorCode=%s, errorLog=%s", String.valueOf(param), String.valueOf(index),
                                ttImageTask != null ? String.valueOf(ttImageTask.mErrcode) : "null", errLog));
                        // The task is removed and a what 3 error carrying the error code, or
                        // "null", is posted before any token refresh. The refresh below therefore
                        // does not restart this upload; it only updates the cached token for later
                        // uploads.
                        onUploadCancelled(imageUploader.hashCode(), ttImageTask != null ? String.valueOf(ttImageTask.mErrcode) : "null");
                        if (ttImageTask != null && ttImageTask.mErrcode == 10401) {
                            // Encrypted attachments refresh the ImageX token and unencrypted ones
                            // the VSDK token; onSuccess stores it in the matching cached field.
                            MediaTokenType type = MediaTokenType.VSDK;
                            if (attachment.isEncrypt()) {
                                type = MediaTokenType.IMAGEX;
                            }
                            fetchUploadToken(requestId, type, new ConversationCallback<UploadTokenInfo>() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override
                                public void onSuccess(UploadTokenInfo ret) {
                                    if (PatchProxy.proxy(new Object[]{ret}, this, patchRedirect, false, 14837).isSupported) {
                                        return;
                                    }
                                    if (attachment.isEncrypt()) {
                                        imageXTokenInfo = ret;
                                    }else {
                                        uploadTokenInfo = ret;
                                    }

                                    IMLog.info(String.format("getImageUploader onNotify getToken result=%s", JsonUtils.GSON.toJson(ret)));
                                }

                                @Override

                                public void onFailure(ConversationError error) {
                                    if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14838).isSupported) {
                                        return;
                                    }
                                    // A failed refresh is only logged; the cached token keeps its
                                    // earlier value.
                                    IMLog.error(String.format("getImageUploader onNotify getToken error=%s", JsonUtils.GSON.toJson(error)));
                                }
                            });
                        }
                    } else if (1 == notifyID) {
                        IMLog.info(String.format("getImageUploader progress=%s, index=%s", ttImageTask != null ? String.valueOf(ttImageTask.mProgress) : "null", String.valueOf(index)));
                        // mProgress is truncated to int, and a null info reports 0. The task stays
                        // registered.
                        updateProgress(imageUploader.hashCode(), ttImageTask != null ? (int) ttImageTask.mProgress : 0);
                    }
                }
            };

            // Settings are applied here, before start() runs in the submitted task. processAction,
            // objectType and the config map are fixed values, not taken from imageConfig.
            imageUploader.setListener(imageUploaderListener);
            imageUploader.setSliceReTryCount(imageConfig.sliceRetryCount);
            imageUploader.setFileRetryCount(imageConfig.fileRetryCount);
            imageUploader.setSocketNum(imageConfig.socketNum);
            imageUploader.setSliceTimeout(imageConfig.sliceTimeout);
            imageUploader.setUploadCookie(imageConfig.uploadCookie);
            imageUploader.setMaxFailTime(imageConfig.maxFailTime);
            imageUploader.setProcessAction("encryption");
            imageUploader.setObjectType("image");
            // This local TreeMap shadows the uploadConfig field inside this method; it holds only
            // the copies entry.
            TreeMap<String, Object> uploadConfig = new TreeMap<>();
            uploadConfig.put("copies", "both");
            imageUploader.setConfig(uploadConfig);
            imageUploader.setSliceSize(imageConfig.sliceSize);
            imageUploader.setEnableHttps(imageConfig.enableHttps);
            imageUploader.setOpenBoe(imageConfig.openBoe);
            return imageUploader;
        } catch (Throwable t) {
            IMLog.error("getImageUploader error", t);
        }
        return null;
    }

    /**
     * Builds a TTVideoUploader configured from uploadConfig. Its listener treats notifyId 0 as
     * completion, 1 as progress and 2 as failure. As in createImageUploader, any Throwable gives a
     * null return, which doRealUploadAttachment reports as a VIDEO error.
     */
    private TTVideoUploader createVideoUploader(final int requestId, final int index, final Attachment attachment, int total) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), Integer.valueOf(index), attachment, Integer.valueOf(total)}, this, patchRedirect, false, 14872);
        if (proxy.isSupported) {
            return (TTVideoUploader) proxy.result;
        }
        try {

            final TTVideoUploader videoUploader = new TTVideoUploader();

            TTVideoUploaderListener videoUploaderListener = new TTVideoUploaderListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onUploadVideoStage(int stageId, long info) {
                }

                @Override
                public void onNotify(int notifyId, long info, TTVideoInfo ttVideoInfo) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(notifyId), Long.valueOf(info), ttVideoInfo}, this, patchRedirect, false, 14845).isSupported) {
                        return;
                    }
                    // On completion the task gets the TOS key, video id and cover URI, and what 2
                    // is posted. The same values go into the attachment before fetchAttachmentUrl
                    // reads it. A null info writes empty strings.
                    if (0 == notifyId) {
                        IMLog.info(String.format("getVideoUploader complete parameter=%s, index=%s, uri=%s, coverUri=%s, coverUrl=%s, vid=%s", String.valueOf(info), String.valueOf(index),
                                ttVideoInfo != null ? ttVideoInfo.mTosKey : "null", ttVideoInfo != null ? ttVideoInfo.mCoverUri : "null",
                                ttVideoInfo != null ? ttVideoInfo.mCoverUrl : "null", ttVideoInfo != null ? ttVideoInfo.mVideoId : "null"));
                        updateTaskUris(videoUploader.hashCode(), ttVideoInfo != null ? ttVideoInfo.mTosKey : "", ttVideoInfo != null ? ttVideoInfo.mVideoId : "", ttVideoInfo != null ? ttVideoInfo.mCoverUri : "");

                        attachment.setUri(ttVideoInfo != null ? ttVideoInfo.mTosKey : "");
                        attachment.setVid(ttVideoInfo != null ? ttVideoInfo.mVideoId : "");
                        attachment.setCoverUri(ttVideoInfo != null ? ttVideoInfo.mCoverUri : "");
                        // As for images, URL fetch success posts what 4 and failure posts what 5,
                        // and each removes the task.
                        fetchAttachmentUrl(requestId, attachment, new ConversationCallback<AttachmentResult>() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onSuccess(AttachmentResult uploadResult) {
                                if (PatchProxy.proxy(new Object[]{uploadResult}, this, patchRedirect, false, 14841).isSupported) {
                                    return;
                                }
                                onUploadComplete(videoUploader.hashCode(), uploadResult);
                            }

                            @Override
                            public void onFailure(ConversationError error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14840).isSupported) {
                                    return;
                                }
                                onUploadFailed(videoUploader.hashCode(), String.format("checkMsg=%s, statusMsg=%s", error.checkMsg, error.statusMsg));
                            }
                        });
                    } else if (1 == notifyId) {
                        IMLog.info(String.format("getVideoUploader progress parameter=%s, index=%s, progress=%s", String.valueOf(info), String.valueOf(index),
                                ttVideoInfo != null ? String.valueOf(ttVideoInfo.mProgress) : "0"));
                        // Progress leaves the task registered and posts what 1, with the value
                        // truncated to int, or 0 when info is null.
                        updateProgress(videoUploader.hashCode(), ttVideoInfo != null ? (int) ttVideoInfo.mProgress : 0);
                    } else if (2 == notifyId) {
                        String errLog = UploadEventManager.instance.popAllEvents().toString();
                        IMLog.error(String.format("getVideoUploader fail parameter=%s, index=%s, errorCode=%s, errorLog=%s", String.valueOf(info), String.valueOf(index),
                                ttVideoInfo != null ? String.valueOf(ttVideoInfo.mErrcode) : "null", errLog));
                        // Failure removes the task and posts what 3 with the error code. On code
                        // 10401 a VSDK token is fetched into uploadTokenInfo for later uploads,
                        // even for ImageX attachments, and this upload is not restarted.
                        onUploadCancelled(videoUploader.hashCode(), ttVideoInfo != null ? String.valueOf(ttVideoInfo.mErrcode) : "null");
                        if (ttVideoInfo != null && ttVideoInfo.mErrcode == 10401) {
                            fetchUploadToken(requestId, new ConversationCallback<UploadTokenInfo>() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override
                                public void onSuccess(UploadTokenInfo ret) {
                                    if (PatchProxy.proxy(new Object[]{ret}, this, patchRedirect, false, 14842).isSupported) {
                                        return;
                                    }
                                    uploadTokenInfo = ret;
                                    IMLog.info(String.format("getVideoUploader onNotify getToken result=%s", JsonUtils.GSON.toJson(ret)));
                                }

                                @Override
                                public void onFailure(ConversationError error) {
                                    if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14843).isSupported) {
                                        return;
                                    }
                                    IMLog.error(String.format("getVideoUploader onNotify getToken error=%s", JsonUtils.GSON.toJson(error)));
                                }
                            });
                        }
                    }
                }

                @Override
                public int videoUploadCheckNetState(int taskCount, int socket) {
                    // Returns 1 for every call, whatever the task count and socket values.
                    return 1;
                }

                @Override
                public void onLog(int logLevel, int code, String message) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(logLevel), Integer.valueOf(code), message}, this, patchRedirect, false, 14844).isSupported) {
                        return;
                    }
                    IMLog.info(String.format("getVideoUploader onLog index=%s, what=%s, code=%s, info=%s", String.valueOf(index), String.valueOf(logLevel), String.valueOf(code), message));
                }

                @Override
                public String getStringFromExtern(int key) {
                    // No key has an external value; null is returned for every key.
                    return null;
                }
            };

            videoUploader.setListener(videoUploaderListener);
            videoUploader.setFileRetryCount(uploadConfig.fileRetryCount);//设置每个文件的总重试操作次数。
            videoUploader.setSliceReTryCount(uploadConfig.sliceRetryCount);//	设置每个分片的重试次数。
            videoUploader.setSliceSize(uploadConfig.sliceSize);// 设置分片大小。
            videoUploader.setSocketNum(uploadConfig.socketNum);// 设置同时能并发上传的分片数量。
            videoUploader.setSliceTimeout(uploadConfig.sliceTimeout);// 设置每个分片的超时时间。
            videoUploader.setUploadCookie(uploadConfig.uploadCookie);// 设置Cookie模式。
            videoUploader.setPoster(uploadConfig.poster);//  设置上传视频的封面。
            videoUploader.setMaxFailTime(uploadConfig.maxFailTime); // 开始退化逻辑的连续超时次数。
            // These switches also come from uploadConfig. createAudioUploader applies the
            // identical list, so a new setting has to be added to both methods.
            videoUploader.setEnableQuic(uploadConfig.enableQuic);
            videoUploader.setEnableExternNet(uploadConfig.enableExternNet);
            videoUploader.setEnablePostMethod(uploadConfig.enablePostMethod);
            videoUploader.setTcpOpenTimeOutMilliSec(uploadConfig.tcpOpenTimeOutMilliSec);
            videoUploader.setEnableFiletryHttps(uploadConfig.enableFiletryHttps);
            videoUploader.setEnableHttps(uploadConfig.enableHttps);
            videoUploader.setEnableExternDNS(uploadConfig.enableExternDNS);
            videoUploader.setOpenBoe(uploadConfig.openBoe);
            return videoUploader;
        } catch (Throwable t) {
            IMLog.error("getVideoUploader error", t);
        }
        return null;
    }

    /**
     * Builds the audio uploader on TTVideoUploader, constructed with argument 0 and configured
     * from uploadConfig exactly like the video uploader. It uses the same notifyId values 0, 1 and
     * 2. Unlike the video listener, completion and failure first call reportEvents, and the task
     * records only the TOS key.
     */
    private TTVideoUploader createAudioUploader(final int requestId, final int index, final Attachment attachment, int total) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), Integer.valueOf(index), attachment, Integer.valueOf(total)}, this, patchRedirect, false, 14885);
        if (proxy.isSupported) {
            return (TTVideoUploader) proxy.result;
        }
        try {
            final TTVideoUploader videoUploader = new TTVideoUploader(0);

            TTVideoUploaderListener videoUploaderListener = new TTVideoUploaderListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onNotify(int notifyId, long info, TTVideoInfo ttVideoInfo) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(notifyId), Long.valueOf(info), ttVideoInfo}, this, patchRedirect, false, 14851).isSupported) {
                        return;
                    }
                    if (0 == notifyId) {

                        // reportEvents runs before the completion is logged or the task updated.
                        reportEvents();

                        IMLog.info(String.format("getAudioUploader complete parameter=%s, index=%s, uri=%s",
                                String.valueOf(info), String.valueOf(index), ttVideoInfo != null ? ttVideoInfo.mTosKey : "null"));
                        // The task receives an empty vid and cover URI, while the attachment below
                        // still gets the uploader's video id.
                        updateTaskUris(videoUploader.hashCode(), ttVideoInfo != null ? ttVideoInfo.mTosKey : "", "", "");

                        attachment.setUri(ttVideoInfo != null ? ttVideoInfo.mTosKey : "");
                        attachment.setVid(ttVideoInfo != null ? ttVideoInfo.mVideoId : "");

                        // Fetch success posts what 4 and failure posts what 5, each removing the
                        // task, exactly as in the video listener.
                        fetchAttachmentUrl(requestId, attachment, new ConversationCallback<AttachmentResult>() {
                            public static ChangeQuickRedirect patchRedirect;


                            @Override
                            public void onSuccess(AttachmentResult uploadResult) {
                                if (PatchProxy.proxy(new Object[]{uploadResult}, this, patchRedirect, false, 14847).isSupported) {
                                    return;
                                }
                                onUploadComplete(videoUploader.hashCode(), uploadResult);
                            }

                            @Override
                            public void onFailure(ConversationError error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14846).isSupported) {
                                    return;
                                }
                                onUploadFailed(videoUploader.hashCode(), String.format("checkMsg=%s, statusMsg=%s", error.checkMsg, error.statusMsg));
                            }
                        });
                    } else if (2 == notifyId) {
                        reportEvents();
                        String errLog = UploadEventManager.instance.popAllEvents().toString();
                        IMLog.info(String.format("getAudioUploader fail parameter=%s, index=%s, errorCode=%s, errorLog=%s", String.valueOf(info),
                                String.valueOf(index), ttVideoInfo != null ? String.valueOf(ttVideoInfo.mErrcode) : "null", errLog));
                        // Removes the task and posts what 3; on error 10401 only the cached VSDK
                        // token is refreshed.
                        onUploadCancelled(videoUploader.hashCode(), ttVideoInfo != null ? String.valueOf(ttVideoInfo.mErrcode) : "null");
                        if (ttVideoInfo != null && ttVideoInfo.mErrcode == 10401) {
                            fetchUploadToken(requestId, new ConversationCallback<UploadTokenInfo>() {
                                public static ChangeQuickRedirect patchRedirect;
                                @Override
                                public void onSuccess(UploadTokenInfo ret) {
                                    if (PatchProxy.proxy(new Object[]{ret}, this, patchRedirect, false, 14848).isSupported) {
                                        return;
                                    }
                                    uploadTokenInfo = ret;
                                    IMLog.info(String.format("getAudioUploader onNotify getToken result=%s", JsonUtils.GSON.toJson(ret)));
                                }

                                @Override
                                public void onFailure(ConversationError error) {
                                    if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14849).isSupported) {
                                        return;
                                    }
                                    IMLog.error(String.format("getAudioUploader onNotify getToken error=%s", JsonUtils.GSON.toJson(error)));
                                }
                            });
                        }
                    } else if (1 == notifyId) {
                        IMLog.info(String.format("getAudioUploader progress=%s, index=%s", ttVideoInfo != null ? String.valueOf(ttVideoInfo.mProgress) : "null", String.valueOf(index)));
                        updateProgress(videoUploader.hashCode(), ttVideoInfo != null ? (int) ttVideoInfo.mProgress : 0);
                    }
                }

                @Override
                public void onLog(int logLevel, int code, String message) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(logLevel), Integer.valueOf(code), message}, this, patchRedirect, false, 14850).isSupported) {
                        return;
                    }
                    IMLog.info(String.format("getAudioUploader onLog index=%s, what=%s, code=%s, info=%s", String.valueOf(index), String.valueOf(logLevel), String.valueOf(code), message));
                }

                @Override
                public int videoUploadCheckNetState(int taskCount, int socket) {
                    return 1;
                }

                @Override
                public String getStringFromExtern(int key) {
                    return null;
                }

                @Override
                public void onUploadVideoStage(int stageId, long info) {
                }
            };

            // Same settings as createVideoUploader, read from uploadConfig.
            videoUploader.setListener(videoUploaderListener);
            videoUploader.setFileRetryCount(uploadConfig.fileRetryCount);//设置每个文件的总重试操作次数。
            videoUploader.setSliceReTryCount(uploadConfig.sliceRetryCount);//	设置每个分片的重试次数。
            videoUploader.setSliceSize(uploadConfig.sliceSize);// 设置分片大小。
            videoUploader.setSocketNum(uploadConfig.socketNum);// 设置同时能并发上传的分片数量。
            videoUploader.setSliceTimeout(uploadConfig.sliceTimeout);// 设置每个分片的超时时间。
            videoUploader.setUploadCookie(uploadConfig.uploadCookie);// 设置Cookie模式。
            videoUploader.setPoster(uploadConfig.poster);//  设置上传视频的封面。
            videoUploader.setMaxFailTime(uploadConfig.maxFailTime); // 开始退化逻辑的连续超时次数。
            videoUploader.setEnableQuic(uploadConfig.enableQuic);
            videoUploader.setEnableExternNet(uploadConfig.enableExternNet);
            videoUploader.setEnablePostMethod(uploadConfig.enablePostMethod);
            videoUploader.setTcpOpenTimeOutMilliSec(uploadConfig.tcpOpenTimeOutMilliSec);
            videoUploader.setEnableFiletryHttps(uploadConfig.enableFiletryHttps);
            videoUploader.setEnableHttps(uploadConfig.enableHttps);
            videoUploader.setEnableExternDNS(uploadConfig.enableExternDNS);
            videoUploader.setOpenBoe(uploadConfig.openBoe);
            return videoUploader;
        } catch (Throwable t) {
            IMLog.error("getImageUploader error", t);
        }
        return null;
    }

    /**
     * Takes the image events from UploadEventManager, logs them and the general events at error
     * level, then reports each image event as an image_upload metric. A null array is skipped. An
     * entry that is not a JSON object makes getJSONObject throw JSONException, which is printed,
     * and the loop moves on to the next index.
     */
    public void reportEvents() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14871).isSupported) {
            return;
        }

        JSONArray events1 = UploadEventManager.instance.popAllImageEvents();
        IMLog.error("uploadUploadSDkEvent events = " + events1);
        //获取upload过程中的事件
        IMLog.error("uploadUploadSDkEvent events2 = " + UploadEventManager.instance.popAllEvents());

        if (events1 != null) {
            for (int i=0; i < events1.length(); i++) {
                try {
                    com.bytedance.im.core.metric.MetricReporter.INSTANCE.report("image_upload",events1.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Entry point for one message. A null message or empty uuid posts a what 3 error with uuid
     * "-1", index -1 and total -1, and uploads nothing. Otherwise the attachments are started one
     * after another with their index and the list size as total, e.g. three attachments give
     * indexes 0, 1 and 2 with total 3. Each one then completes, fails or waits for a token on its
     * own.
     */
    public void uploadAttachments(int requestId, final Message message) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), message}, this, patchRedirect, false, 14890).isSupported) {
            return;
        }
        if (message == null) {
            IMLog.error("uploadAttachments msg is null");
            postError("-1", MediaType.OTHER, -1, "uploadAttachments msg is null", -1);
            return;
        }
        String uuid = message.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            IMLog.error("uploadAttachments msg uuid is null or empty");
            postError("-1", MediaType.OTHER, -1, "uploadAttachments msg uuid is null or empty", -1);
            return;
        }
        // Recorded before the attachment list is checked, so even the empty-list error below finds
        // this entry and reports the failure metric. A repeated uuid replaces the earlier entry.
        pendingUploads.put(message.getUuid(), new PendingUpload(message));

        List<Attachment> attachments = message.getAttachments();
        if (attachments == null || attachments.isEmpty()) {
            IMLog.error("uploadAttachments attachmentList is null or empty");
            postError(message.getUuid(), MediaType.OTHER, -1, "uploadAttachments attachmentList is null or empty", -1);
            return;
        }

        for (int i = 0, size = attachments.size(); i < size; i++) {
            uploadAttachment(requestId, uuid, i, attachments.get(i), size);
        }
    }

    /**
     * Each failed check posts a what 3 error with MediaType.OTHER and returns without registering
     * a task. The checks run in this order: uuid, attachment, ext map, local path, file type, then
     * the unsupported file type.
     */
    private void uploadAttachment(int requestId, String uuid, final int index, final Attachment attachment, final int total) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), uuid, Integer.valueOf(index), attachment, Integer.valueOf(total)}, this, patchRedirect, false, 14896).isSupported) {
            return;
        }
        
        if (TextUtils.isEmpty(uuid)) {
            IMLog.error("uploadAttachment uuid is null or empty");
            postError("-1", MediaType.OTHER, index, "uploadAttachment uuid is null or empty", total);
            return;
        }

        if (attachment == null) {
            IMLog.error("uploadAttachment attachment is null");
            postError(uuid, MediaType.OTHER, index, "uploadAttachment attachment is null", total);
            return;
        }

        final Map<String, String> attachmentExt = attachment.getExt();
        if (attachmentExt == null || attachmentExt.isEmpty()) {
            IMLog.error("uploadAttachment attachment ext is null or empty");
            postError(uuid, MediaType.OTHER, index, "uploadAttachment attachment ext is null or empty", total);
            return;
        }

        if (TextUtils.isEmpty(attachment.getLocalPath())) {
            IMLog.error("uploadAttachment path is null or empty");
            postError(uuid, MediaType.OTHER, index, "uploadAttachment path is null or empty", total);
            return;
        }

        final String fileType = attachmentExt.get("s:file_ext_key_type");
        if (TextUtils.isEmpty(fileType)) {
            IMLog.error("uploadAttachment fileType is null or empty ");
            postError(uuid, MediaType.OTHER, index, "uploadAttachment fileType is null or empty", total);
            return;
        }

        // The comparison ignores case, so FILE_EXT_VALUE_TYPE_FILE is refused too.
        if ("file_ext_value_type_file".equalsIgnoreCase(fileType)) {
            IMLog.error("uploadAttachment fileType file_ext_value_type_file is not support yet");
            postError(uuid, MediaType.OTHER, index, "uploadAttachment fileType file_ext_value_type_file is not support yet", total);
            return;
        }


        final String finalUuid = uuid;
        // The token family is chosen by isUseImageX(), not by the file type or the encryption
        // flag.
        if (attachment.isUseImageX()) {

            if (imageXTokenInfo == null
                    || imageXTokenInfo.domains == null || imageXTokenInfo.domains.isEmpty()
                    || TextUtils.isEmpty(imageXTokenInfo.authorization)
                    || TextUtils.isEmpty(imageXTokenInfo.userKey)) { // 凭证不存在，或者无效，则需要重新拉取

                IMLog.error("uploadAttachment uploadTokenInfo need request");
                // With an invalid cache, every attachment that reaches this point before a fetch
                // returns sends its own request; each success overwrites imageXTokenInfo and
                // continues with it. A failed fetch posts what 5 through postFailure, not what 3.
                fetchUploadToken(requestId, MediaTokenType.IMAGEX, new ConversationCallback<UploadTokenInfo>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onSuccess(UploadTokenInfo ret) {
                        if (PatchProxy.proxy(new Object[]{ret}, this, patchRedirect, false, 14852).isSupported) {
                            return;
                        }
                        imageXTokenInfo = ret;
                        IMLog.info(String.format("uploadAttachment getUploadToken result=%s", JsonUtils.GSON.toJson(ret)));
                        doRealUploadAttachment(requestId, finalUuid, index, attachment, total, imageXTokenInfo);
                    }

                    @Override
                    public void onFailure(ConversationError error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14853).isSupported) {
                            return;
                        }
                        String msg = String.format("uploadFiles getUploadToken error=%s", JsonUtils.GSON.toJson(error));
                        IMLog.error(msg);
                        postFailure(finalUuid, MediaType.OTHER, index, msg, total);
                    }
                });
            } else { // 凭证有效，那么直接走后续流程
                doRealUploadAttachment(requestId, finalUuid, index, attachment, total, imageXTokenInfo);
            }
        } else {

            // Same flow for the VSDK token held in uploadTokenInfo, using the two-argument
            // fetchUploadToken.
            if (uploadTokenInfo == null
                    || uploadTokenInfo.domains == null || uploadTokenInfo.domains.isEmpty()
                    || TextUtils.isEmpty(uploadTokenInfo.authorization)
                    || TextUtils.isEmpty(uploadTokenInfo.userKey)) { // 凭证不存在，或者无效，则需要重新拉取

                IMLog.error("uploadAttachment uploadTokenInfo need request");
                fetchUploadToken(requestId, new ConversationCallback<UploadTokenInfo>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onSuccess(UploadTokenInfo ret) {
                        if (PatchProxy.proxy(new Object[]{ret}, this, patchRedirect, false, 14854).isSupported) {
                            return;
                        }
                        uploadTokenInfo = ret;
                        IMLog.info(String.format("uploadAttachment getUploadToken result=%s", JsonUtils.GSON.toJson(ret)));
                        doRealUploadAttachment(requestId, finalUuid, index, attachment, total, uploadTokenInfo);
                    }

                    @Override
                    public void onFailure(ConversationError error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 14855).isSupported) {
                            return;
                        }
                        String msg = String.format("uploadFiles getUploadToken error=%s", JsonUtils.GSON.toJson(error));
                        IMLog.error(msg);
                        postFailure(finalUuid, MediaType.OTHER, index, msg, total);
                    }
                });
            } else { // 凭证有效，那么直接走后续流程
                doRealUploadAttachment(requestId, finalUuid, index, attachment, total, uploadTokenInfo);
            }
        }
    }

    /**
     * Runs either directly from uploadAttachment or later from a token callback, and repeats its
     * checks. Here a null attachment reports uuid "-1", and every message carries position=index.
     * An invalid token posts what 3 with mediaTypeOf(fileType). The file type then selects the
     * image, video or audio path; any other value matches none of them, so no task is created and
     * no event is posted for that attachment.
     */
    private void doRealUploadAttachment(int requestId, String uuid, final int index, final Attachment attachment, final int total, final UploadTokenInfo tokenInfo) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), uuid, Integer.valueOf(index), attachment, Integer.valueOf(total), tokenInfo}, this, patchRedirect, false, 14869).isSupported) {
            return;
        }
        
        if (TextUtils.isEmpty(uuid)) {
            IMLog.error("doRealUploadAttachment uuid is null or empty");
            postError("-1", MediaType.OTHER, index, "doRealUploadAttachment uuid is null or empty position=" + index, total);
            return;
        }
        if (attachment == null) {
            IMLog.error("doRealUploadAttachment attachment is null position=" + index);
            postError("-1", MediaType.OTHER, index, "doRealUploadAttachment attachment is null position=" + index, total);
            return;
        }
        final Map<String, String> attachmentExt = attachment.getExt();
        if (attachmentExt == null || attachmentExt.isEmpty()) {
            IMLog.error("doRealUploadAttachment attachment ext is null or empty position=" + index);
            postError(uuid, MediaType.OTHER, index, "doRealUploadAttachment attachment ext is null or empty position=" + index, total);
            return;
        }
        final String localPath = attachment.getLocalPath();
        if (TextUtils.isEmpty(localPath)) {
            IMLog.error("doRealUploadAttachment localPath is null or empty position=" + index);
            postError(uuid, MediaType.OTHER, index, "doRealUploadAttachment localPath is null or empty position=" + index, total);
            return;
        }
        final String fileType = attachmentExt.get("s:file_ext_key_type");
        if (TextUtils.isEmpty(fileType)) {
            IMLog.error("doRealUploadAttachment fileType is null or empty position=" + index);
            postError(uuid, MediaType.OTHER, index, "doRealUploadAttachment fileType is null or empty position=" + index, total);
            return;
        }
        if ("file_ext_value_type_file".equalsIgnoreCase(fileType)) {
            IMLog.error("doRealUploadAttachment fileType file_ext_value_type_file is not support yet position=" + index);
            postError(uuid, MediaType.OTHER, index, "doRealUploadAttachment fileType file_ext_value_type_file is not support yet position=" + index, total);
            return;
        }
        // Same four conditions as the cache check; a token from a fetch can still fail here, e.g.
        // one with an empty domains list.
        if (tokenInfo == null
                || tokenInfo.domains == null || tokenInfo.domains.isEmpty()
                || TextUtils.isEmpty(tokenInfo.authorization)
                || TextUtils.isEmpty(tokenInfo.userKey)) {

            IMLog.error("doRealUploadAttachment uploadTokenInfo invalid position=" + index);
            postError(uuid, mediaTypeOf(fileType), index, "doRealUploadAttachment uploadTokenInfo invalid position=" + index, total);
            return;
        }

        if ("file_ext_value_type_image".equalsIgnoreCase(fileType)) {

            // A null uploader means its creation threw; it is reported as an IMG error without
            // registering a task.
            final TTImageUploader imageUploader = createImageUploader(requestId, index, attachment, total);
            if (imageUploader == null) {
                IMLog.error("doRealUploadAttachment upload image failed to instance TTImageUploader position=" + index);
                postError(uuid, MediaType.IMG, index, "doRealUploadAttachment upload image failed to instance TTImageUploader position=" + index, total);
                return;
            }
            // The task id is the uploader's hashCode, the key the listener uses for every later
            // update.
            final UploadTask uploadTask = new UploadTask(imageUploader.hashCode(), MediaType.IMG, uuid, index, total);
            // submitTask registers the task before the runnable runs, so notifications raised
            // after start() find it.
            submitTask(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14856).isSupported) {
                        return;
                    }
                    IMLog.info("doRealUploadAttachment upload image localPath=" + localPath + " position=" + index);
                    // Only authorization and userKey are checked again here, not domains; a
                    // failure removes the task and posts what 3.
                    if (TextUtils.isEmpty(tokenInfo.authorization) || TextUtils.isEmpty(tokenInfo.userKey)) {
                        IMLog.info("doRealUploadAttachment upload image uploadTokenInfo invalid position=" + index);
                        onUploadCancelled(imageUploader.hashCode(), "doRealUploadAttachment upload image uploadTokenInfo invalid position=" + index);
                    } else {
                        // Only the first domain is used, and the file count 1 matches the
                        // one-element path array.
                        imageUploader.setImageUploadDomain(tokenInfo.domains.get(0));
                        imageUploader.setFilePath(1, new String[]{localPath});
                        imageUploader.setAuthorization(tokenInfo.authorization);
                        imageUploader.setUserKey(tokenInfo.userKey);
                        imageUploader.start();
                    }

                }
            }, uploadTask);
        } else if ("file_ext_value_type_video".equalsIgnoreCase(fileType)) {
            final TTVideoUploader videoUploader = createVideoUploader(requestId, index, attachment, total);
            if (videoUploader == null) {
                IMLog.error("doRealUploadAttachment upload video failed to instance TTVideoUploader position=" + index);
                postError(uuid, MediaType.VIDEO, index, "doRealUploadAttachment upload video failed to instance TTVideoUploader position=" + index, total);
                return;
            }
            // Video follows the image pattern: the task is keyed by the uploader's hashCode and
            // registered before start().
            final UploadTask uploadTask = new UploadTask(videoUploader.hashCode(), MediaType.VIDEO, uuid, index, total);
            submitTask(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14857).isSupported) {
                        return;
                    }
                    IMLog.info("doRealUploadAttachment upload video localPath=" + localPath + " position=" + index);
                    if (TextUtils.isEmpty(tokenInfo.authorization)  || TextUtils.isEmpty(tokenInfo.userKey)) {
                        IMLog.info("doRealUploadAttachment upload video uploadTokenInfo invalid position=" + index);
                        onUploadCancelled(videoUploader.hashCode(), "doRealUploadAttachment upload video uploadTokenInfo invalid position=" + index);
                    } else {
                        // Again only the first domain is used, with the local path as the single
                        // file.
                        videoUploader.setVideoUploadDomain(tokenInfo.domains.get(0));
                        videoUploader.setPathName(localPath);
                        videoUploader.setAuthorization(tokenInfo.authorization);
                        videoUploader.setUserKey(tokenInfo.userKey);
                        videoUploader.start();
                    }
                }
            }, uploadTask);
        } else if ("file_ext_value_type_audio".equalsIgnoreCase(fileType)) {
            final TTVideoUploader audioUploader = createAudioUploader(requestId, index, attachment, total);
            if (audioUploader == null) {
                IMLog.error("doRealUploadAttachment upload audio failed to instance TTImageUploader position=" + index);
                postError(uuid, MediaType.AUDIO, index, "doRealUploadAttachment upload audio failed to instance TTImageUploader position=" + index, total);
                return;
            }
            // Audio tasks use MediaType.AUDIO and the uploader from createAudioUploader; the
            // remaining steps match the video branch.
            final UploadTask uploadTask = new UploadTask(audioUploader.hashCode(), MediaType.AUDIO, uuid, index, total);
            submitTask(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14858).isSupported) {
                        return;
                    }
                    IMLog.info("doRealUploadAttachment upload audio localPath=" + localPath + " position=" + index);
                    if (TextUtils.isEmpty(tokenInfo.authorization)  || TextUtils.isEmpty(tokenInfo.userKey)) {
                        IMLog.info("doRealUploadAttachment upload audio uploadTokenInfo invalid position=" + index);
                        onUploadCancelled(audioUploader.hashCode(), "doRealUploadAttachment upload audio uploadTokenInfo invalid position=" + index);
                    } else {
                        audioUploader.setVideoUploadDomain(tokenInfo.domains.get(0));
                        audioUploader.setPathName(localPath);
                        audioUploader.setAuthorization(tokenInfo.authorization);
                        audioUploader.setUserKey(tokenInfo.userKey);
                        audioUploader.start();
                    }

                }
            }, uploadTask);
        }
    }

    /**
     * Maps a file type, ignoring case: "FILE_EXT_VALUE_TYPE_VIDEO" gives VIDEO, and an unknown
     * value or null gives OTHER, since equalsIgnoreCase(null) returns false.
     */
    private MediaType mediaTypeOf(String fileType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileType}, this, patchRedirect, false, 14876);
        if (proxy.isSupported) {
            return (MediaType) proxy.result;
        }
        return "file_ext_value_type_image".equalsIgnoreCase(fileType) ? MediaType.IMG
                : "file_ext_value_type_video".equalsIgnoreCase(fileType) ? MediaType.VIDEO
                : "file_ext_value_type_audio".equalsIgnoreCase(fileType) ? MediaType.AUDIO : MediaType.OTHER;
    }

    /**
     * Called after the remote URL fetch succeeds. Stores the result, removes the task from
     * runningTasks and posts what 4 (onFetchUrlSuccess). An unknown task id is ignored.
     */
    private void onUploadComplete(int taskId, AttachmentResult result) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(taskId), result}, this, patchRedirect, false, 14883).isSupported) {
            return;
        }
        // Lookup and removal share one lock with onUploadFailed and onUploadCancelled. Of several
        // outcomes for the same task, only the first to take the lock finds it and posts; later
        // ones see null and do nothing.
        synchronized (runningTasks) {
            UploadTask uploadTask = runningTasks.get(taskId);
            if (uploadTask != null) {
                runningTasks.remove(taskId);
                uploadTask.setResult(result);
                mainHandler.sendMessage(mainHandler.obtainMessage(4, uploadTask));
            }
        }
    }

    /**
     * Used when the URL fetch after an upload fails. It removes the task and posts what 5 through
     * postFailure, which listeners receive as onFetchFailure; an id no longer registered is
     * ignored.
     */
    private void onUploadFailed(int taskId, String reason) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(taskId), reason}, this, patchRedirect, false, 14893).isSupported) {
            return;
        }
        synchronized (runningTasks) {
            UploadTask uploadTask = runningTasks.get(taskId);
            if (uploadTask != null) {
                runningTasks.remove(taskId);
                postFailure(uploadTask.uuid, uploadTask.mediaType, uploadTask.index, reason, uploadTask.total);
            }
        }
    }

    /**
     * Wraps the details in a new UploadEvent and posts what 5. It does not touch runningTasks, so
     * callers with no task, such as a failed token fetch, use it directly.
     */
    private void postFailure(String uuid, MediaType type, int position, String error, int total) {
        if (PatchProxy.proxy(new Object[]{uuid, type, Integer.valueOf(position), error, Integer.valueOf(total)}, this, patchRedirect, false, 14865).isSupported) {
            return;
        }
        mainHandler.sendMessage(mainHandler.obtainMessage(5,
                new UploadEvent(uuid, type, position, error, total)));
    }

    /**
     * Stores the uploaded URIs and posts what 2, but leaves the task registered because the URL
     * fetch that follows still needs it. An unregistered id returns without posting.
     */
    private void updateTaskUris(int taskId, String uri, String vid, String coverUri) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(taskId), uri, vid, coverUri}, this, patchRedirect, false, 14879).isSupported) {
            return;
        }
        synchronized (runningTasks) {
            UploadTask uploadTask = runningTasks.get(taskId);
            if (uploadTask == null) {
                return;
            }
            uploadTask.setUri(uri);
            uploadTask.setVid(vid);
            uploadTask.setCoverUri(coverUri);
            mainHandler.sendMessage(mainHandler.obtainMessage(2, uploadTask));
        }
    }

    /**
     * Image counterpart of updateTaskUris: uri is written both through setUri and to imageUri, the
     * encryption fields are set as given, and what 2 is posted while the task stays registered.
     */
    private void updateTaskEncryption(int taskId, String uri, boolean isEncrypt, String tosKey, String secretKey, String algorithm) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(taskId), uri, Byte.valueOf(isEncrypt ? (byte) 1 : (byte) 0), tosKey, secretKey, algorithm}, this, patchRedirect, false, 14887).isSupported) {
            return;
        }
        synchronized (runningTasks) {
            UploadTask uploadTask = runningTasks.get(taskId);
            if (uploadTask == null) {
                return;
            }
            uploadTask.setUri(uri);
            uploadTask.imageUri = uri;
            uploadTask.encryptionTosKey = tosKey;
            uploadTask.secretKey = secretKey;
            uploadTask.encrypt = isEncrypt;
            uploadTask.algorithm = algorithm;
            mainHandler.sendMessage(mainHandler.obtainMessage(2, uploadTask));
        }
    }


    /**
     * The task is looked up under the lock but updated and posted outside it. The same UploadTask
     * object is posted each time, so a listener reads progress when the message is handled, and it
     * may already hold a later value.
     */
    private void updateProgress(int taskId, int progress) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(taskId), Integer.valueOf(progress)}, this, patchRedirect, false, 14892).isSupported) {
            return;
        }
        UploadTask uploadTask = null;
        synchronized (runningTasks) {
            uploadTask = runningTasks.get(taskId);
        }
        if (uploadTask != null) {
            uploadTask.progress = progress;
            mainHandler.sendMessage(mainHandler.obtainMessage(1, uploadTask));
        }
    }

    /**
     * Used when the uploader reports failure or the token is invalid at start. It removes the task
     * and posts what 3, which listeners receive as onUploadFailure; an unregistered id is ignored.
     */
    private void onUploadCancelled(int taskId, String reason) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(taskId), reason}, this, patchRedirect, false, 14873).isSupported) {
            return;
        }
        synchronized (runningTasks) {
            UploadTask uploadTask = runningTasks.get(taskId);
            if (uploadTask != null) {
                runningTasks.remove(taskId);
                postError(uploadTask.uuid, uploadTask.mediaType, uploadTask.index, reason, uploadTask.total);
            }
        }
    }

    /**
     * Posts what 3 with a new UploadEvent. Like postFailure it needs no registered task, so
     * validation errors before any upload, with uuid "-1" or index -1, use it too.
     */
    private void postError(String uuid, MediaType type, int position, String error, int total) {
        if (PatchProxy.proxy(new Object[]{uuid, type, Integer.valueOf(position), error, Integer.valueOf(total)}, this, patchRedirect, false, 14866).isSupported) {
            return;
        }
        mainHandler.sendMessage(mainHandler.obtainMessage(3,
                new UploadEvent(uuid, type, position, error, total)));
    }

    /**
     * Registers the task first, then runs the runnable through AsyncTaskRunner with no
     * TaskCallback, so the returned true is not delivered anywhere.
     */
    private void submitTask(final Runnable runnable, final UploadTask uploadTask) {
        if (PatchProxy.proxy(new Object[]{runnable, uploadTask}, this, patchRedirect, false, 14894).isSupported) {
            return;
        }
        synchronized (runningTasks) {
            // An existing entry with the same key is overwritten.
            runningTasks.put(uploadTask.taskId, uploadTask);
        }

        AsyncTaskRunner.execute(new AsyncTask<Boolean>() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public Boolean onRun() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14834);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                runnable.run();
                return true;
            }
        }, null);
    }

    /**
     * Static, so it holds no reference to the manager; it reaches pendingUploads through
     * getInstance(). Messages are handled on the looper given to the constructor, the main looper
     * here: what 1 is progress, 2 upload success, 3 upload failure, 4 URL fetch success and 5 URL
     * fetch failure.
     */
    private static class UploadHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private List<UploadListener> listeners;

        public UploadHandler(Looper looper, List<UploadListener> listeners) {
            super(looper);
            this.listeners = listeners;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 14860).isSupported) {
                return;
            }
            // A null obj or an unknown what is skipped without notifying anyone.
            switch (msg.what) {
                case 1: {
                    UploadTask uploadTask = (UploadTask) msg.obj;
                    if (null != uploadTask) {
                        notifyProgress(uploadTask);
                    }
                    break;
                }
                case 2: {
                    UploadTask uploadTask = (UploadTask) msg.obj;
                    if (null != uploadTask) {
                        notifySuccess(uploadTask);
                    }
                    break;
                }
                case 3: {
                    UploadEvent event = (UploadEvent) msg.obj;
                    if (event != null) {
                        notifyFailure(event);
                    }
                    break;
                }
                case 4: {
                    UploadTask uploadTask = (UploadTask) msg.obj;
                    if (null != uploadTask) {
                        notifyFinished(uploadTask);
                    }
                    break;
                }
                case 5: {
                    UploadEvent event = (UploadEvent) msg.obj;
                    if (event != null) {
                        notifyEventFinished(event);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Every non-null listener gets onProgress with the shared task.
         */
        private void notifyProgress(UploadTask request) {
            if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 14861).isSupported) {
                return;
            }
            if (listeners == null) {
                return;
            }

            for (UploadListener listener : listeners) {
                if (listener != null) {
                    listener.onProgress(request);
                }
            }
        }

        /**
         * Listeners get onUploadSuccess with isLast = index + 1 >= total; with total 3, index 2
         * gives true and index 0 gives false. The success metric then uses the message's
         * PendingUpload, and the entry is removed afterwards.
         */
        private void notifySuccess(UploadTask request) {
            if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 14864).isSupported) {
                return;
            }
            if (listeners == null) {
                return;
            }

            for (UploadListener listener : listeners) {
                if (listener != null) {
                    listener.onUploadSuccess(request, request.index + 1 >= request.total);
                }
            }
            // upload_cost_time is the current time minus startTime in milliseconds, e.g. 3500 -
            // 1000 = 2500. Because the entry is removed below, each uuid reports at most one
            // metric, from whichever what 2 or what 3 message for it is handled first.
            PendingUpload p = UploadManager.getInstance().pendingUploads.get(request.uuid);
            if (p != null) {
                com.bytedance.im.core.metric.MetricEvent.create().name("imsdk_upload_msg")
                        .put("conversation_id",p.message.getUuid())
                        .put("result",0)
                        .put("msg_type",p.message.getMsgType())
                        .put("upload_cost_time", System.currentTimeMillis() - p.startTime)
                        .report();
            }
            UploadManager.getInstance().pendingUploads.remove(request.uuid);
        }


        /**
         * Mirrors notifySuccess for errors: listeners get onUploadFailure with the event's own
         * isLast().
         */
        private void notifyFailure(UploadEvent event) {
            if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 14859).isSupported) {
                return;
            }
            if (listeners == null) {
                return;
            }

            for (UploadListener listener : listeners) {
                if (listener != null) {
                    listener.onUploadFailure(event, event.isLast());
                }
            }
            // Reported as result 1 with the event's error message and a fixed error_code of -1;
            // the pending entry is then removed, as in notifySuccess.
            PendingUpload p = UploadManager.getInstance().pendingUploads.get(event.uuid);
            if (p != null) {
                com.bytedance.im.core.metric.MetricEvent.create().name("imsdk_upload_msg")
                        .put("conversation_id",p.message.getUuid())
                        .put("result",1)
                        .put("msg_type",p.message.getMsgType())
                        .put("upload_cost_time", System.currentTimeMillis() - p.startTime)
                        .put("error_msg",event.errorMsg)
                        .put("error_code",-1)
                        .report();
            }
            UploadManager.getInstance().pendingUploads.remove(event.uuid);
        }

        /**
         * Uses the same isLast formula as notifySuccess but reports no metric and leaves
         * pendingUploads unchanged.
         */
        private void notifyFinished(UploadTask request) {
            if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 14862).isSupported) {
                return;
            }
            if (listeners == null) {
                return;
            }

            for (UploadListener listener : listeners) {
                if (listener != null) {
                    listener.onFetchUrlSuccess(request, request.index + 1 >= request.total);
                }
            }
        }

        /**
         * isLast comes from the event itself; as in notifyFinished, no metric is reported and
         * pendingUploads is left as is.
         */
        private void notifyEventFinished(UploadEvent event) {
            if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 14863).isSupported) {
                return;
            }
            if (listeners == null) {
                return;
            }

            for (UploadListener listener : listeners) {
                if (listener != null) {
                    listener.onFetchFailure(event, event.isLast());
                }
            }
        }
    }


}
