/*
 * Downloads encoded images for the Fresco pipeline through a Retrofit-style network client, and
 * reports timing, CDN cache and remote address data for each request. fetch hands each
 * TTNetFetchState to fetchWithTtnet. That method splits the URL, picks a service and sends an
 * asynchronous download, adding a Range header when a partial file exists, and it hooks
 * cancellation to the producer context. A successful response stores a completion runnable in the
 * fetch state and passes the body stream to the pipeline callback; onFetchCompletion later runs
 * that runnable to check the MD5, fill in timings and notify the static ImageNetworkCallback and
 * ImageStrategy. Failures go through callHandleException, which gathers request info, reports the
 * error and ends with onFailure or onCancellation.
 */
package com.facebook.net;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.frameworks.baselib.network.connectionclass.DeviceBandwidthSampler;
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.executor.CancellationExecutor;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.AsyncCallback;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.MetricsCollectable;
import com.bytedance.retrofit2.PreRequest;
import com.bytedance.retrofit2.RequestInfoProvider;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.TTDiskCacheProducer;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class FrescoTTNetFetcher extends BaseNetworkFetcher<FrescoTTNetFetcher.TTNetFetchState> {
    private static final String TAG = "FrescoTTNetFetcher";
    /**
     * Key for the body size, used both in getExtraMap and in the JSON extra built on success.
     */
    private static final String IMAGE_SIZE = "image_size";
    /**
     * Extra-map key whose value is "1" when an X-Cache or X-Cache-new header contained "hit", else
     * "0".
     */
    public static final String HIT_CACHE = "hit_cdn_cache";
    /**
     * Runs call.cancel() when cancellation is requested on the main looper, so the cancel itself
     * happens on another thread.
     */
    private final Executor mCancellationExecutor;

    /**
     * Response header read by getMD5; its value is compared with the fetch state's MD5 once the
     * body has been read.
     */
    public static final String HEADER_MD5 = "X-Md5";

    /**
     * Response header that getOutIp checks first for the server's IP.
     */
    public static final String PNAME_REMOTE_ADDRESS = "x-snssdk.remoteaddr";
    /**
     * Static, so the one callback set through setImageCallBack receives success and error reports
     * from every instance; null turns the reports off.
     */
    private static ImageNetworkCallback sImageCallBack;

    @Deprecated
    public static void setDebugOk3(boolean debug) {
        //do nothing
    }

    public static void setImageCallBack(ImageNetworkCallback callback) {
        sImageCallBack = callback;
    }

    public FrescoTTNetFetcher() {
        // Uses a new CancellationExecutor to run cancels off the main thread.
        this(new CancellationExecutor());
    }

    public FrescoTTNetFetcher(Executor cancellationExecutor) {
        mCancellationExecutor = cancellationExecutor;
    }

    @Override
    public TTNetFetchState createFetchState(
            Consumer<EncodedImage> consumer,
            ProducerContext context) {
        // The state reads any partial disk-cache file length in its constructor, and that length
        // later drives the Range header.
        return new TTNetFetchState(consumer, context);
    }

    @Override
    public void fetch(final TTNetFetchState fetchState, final NetworkFetcher.Callback callback) {
        // A null fetchState, a null URI or an empty URL ends the fetch without invoking the
        // callback; an unparsable URL is reported to the callback as a failure.
        if (fetchState == null) {
            return;
        }

        fetchWithTtnet(fetchState, callback, false);
    }

    @Override
    public void onFetchCompletion(TTNetFetchState fetchState, int byteSize) {
        // Runs the runnable stored by onAsyncResponse, so this must only follow a successful
        // response for the same fetch; before that, completeRunnable is null.
        fetchState.completeRunnable.run();
    }

    @Override
    public Map<String, String> getExtraMap(FrescoTTNetFetcher.TTNetFetchState fetchState, int byteSize) {
        // image_size holds the byte count the pipeline passes in; hit_cdn_cache reflects the flag
        // set while reading the response headers.
        final Map<String, String> extraMap = new HashMap<>(1);
        extraMap.put(IMAGE_SIZE, Integer.toString(byteSize));
        extraMap.put(HIT_CACHE, fetchState.hitCdnCache ? "1" : "0");
        return extraMap;
    }

    /**
     * 文件下载接口
     */
    private void fetchWithTtnet(final TTNetFetchState fetchState,
                                final NetworkFetcher.Callback callback, final boolean isOk3) {
        // submitTime is reset on every call, including the HTTPS retry, so queue and total times
        // measure from the latest attempt.
        final long submitTime = System.currentTimeMillis();
        fetchState.submitTime = submitTime;
        final Uri uri = fetchState.getUri();

        if (uri == null) {
            return;
        }

        String url = uri.toString();
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            final LinkedHashMap<String, String> headerConvertMap = new LinkedHashMap<String, String>();
            // parseUrl returns the base URL and the path and fills headerConvertMap, which is
            // passed to downloadFile along with the path; a null pair becomes an IOException that
            // the outer catch reports.
            Pair<String, String> pair = UrlUtils.parseUrl(url, headerConvertMap);
            if (pair == null) {
                throw new IOException("Unable to parse url: " + url);
            }
            String baseUrl = pair.first;
            String urlPath = pair.second;
            baseUrl = handleHttps(baseUrl, isOk3);

            INetworkApi networkApi;
            // When RetryInterceptManager is open, its service is used; otherwise a plain service
            // is built for the base URL.
            if (RetryInterceptManager.inst().isOpen()) {
                networkApi = RetryInterceptManager.inst().getRetrofitService(baseUrl, INetworkApi.class);
            } else {
                networkApi = RetrofitUtils.createService(baseUrl, INetworkApi.class);
            }

            // The context carries the backup URIs into the request, and getOutIp later reads it
            // for a remote IP.
            final RequestContext requestContext = new FrescoRequestContext(fetchState.getBackupUris());
            List<Header> mHeaderList = null;
            // Resumes a partial download: with 5000 bytes already cached the header is
            // "bytes=5000-"; with no partial file, the header list stays null.
            if (fetchState.tempFileLength > 0) {
                mHeaderList = new LinkedList<Header>();
                mHeaderList.add(new Header("Range", "bytes=" + fetchState.tempFileLength + "-"));
            }

            if (Logger.debug()) {
                Logger.d(TAG, "request image url = " + url);
            }

            // With no service, no request is sent and no callback method is called.
            if (networkApi != null) {
                final Call<TypedInput> call =
                        networkApi.downloadFile(false, -1, urlPath, headerConvertMap, mHeaderList,
                                requestContext);
                // Cancellation can arrive on any thread; on the main looper the cancel is posted
                // to mCancellationExecutor, and elsewhere it runs in place.
                fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
                    @Override
                    public void onCancellationRequested() {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            call.cancel();
                        } else {
                            mCancellationExecutor.execute(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            call.cancel();
                                        }
                                    });
                        }
                    }
                });

                // Bandwidth sampling starts only for URLs the sampler accepts; the flag is
                // captured so that onAsyncResponse or onFailure, whichever runs, stops it.
                boolean isSampling = false;
                NetworkParams.CdnSampleChecker imageSampler = NetworkParams.getCdnSampleChecker();
                if (imageSampler != null && imageSampler.shouldSample(url)) {
                    DeviceBandwidthSampler.getInstance().startSampling();
                    isSampling = true;
                }
                final boolean finalIsCdnSampling = isSampling;

                call.enqueue(new AsyncCallback<TypedInput>() {
                    // Shared by the callback methods and the completion runnable: reqInfo holds
                    // the request info once it is found, and completeReadResponse is the time the
                    // response or failure arrived, -1 before that.
                    HttpRequestInfo reqInfo = null;
                    long completeReadResponse = -1;

                    @Override
                    public void onAsyncResponse(final Call<TypedInput> ttCall,
                                                final SsResponse<TypedInput> response) {
                        InputStream inputStream = null;
                        try {
                            completeReadResponse = System.currentTimeMillis();
                            if (response == null) {
                                return;
                            }

                            TypedInput ttTypedInput = response.body();

                            // Non-2xx codes become an IOException, which the catch below routes to
                            // callHandleException with this response.
                            if (!response.isSuccessful()) {
                                throw new IOException("Unexpected HTTP code " + response.code());
                            }

                            inputStream = ttTypedInput.in();
                            long contentLength = ttTypedInput.length();
                            // A negative length means unknown and becomes 0. When resuming, any
                            // code other than 206 also gives 0; for example, tempFileLength 5000
                            // with a 200 reply of 20000 bytes is passed on as 0.
                            if (contentLength < 0 || (fetchState.tempFileLength > 0 && response.code() != 206)) {
                                contentLength = 0;
                            }
                            // X-Cache-new is read only when X-Cache is absent or empty; the first
                            // value containing "hit", in any letter case, sets hitCdnCache.
                            List<Header> headers = response.raw().headers("X-Cache");
                            if (headers == null || headers.size() <= 0) {
                                headers = response.raw().headers("X-Cache-new");
                            }
                            if (!CollectionUtils.isEmpty(headers)) {
                                for (Header header : headers) {
                                    if (header != null) {
                                        String value = header.getValue();
                                        boolean check;
                                        check = !TextUtils.isEmpty(value) && value.toLowerCase().contains("hit");
                                        if (check) {
                                            fetchState.hitCdnCache = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            // If several X-Md5 headers exist, the last one wins. MD5 work is
                            // requested only when that value is non-empty and the manager's MD5
                            // switch is on.
                            final String serverMD5 = getMD5(response.headers());
                            fetchState.setNeedMd5(!TextUtils.isEmpty(serverMD5) && RetryInterceptManager.inst().isMd5Open());
                            final long finalContentLength = contentLength;
                            // The runnable is built here, while response, ttCall and serverMD5 are
                            // in scope, and onFetchCompletion runs it later, once the pipeline has
                            // read the body.
                            fetchState.completeRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject extra = new JSONObject();
                                        extra.put(IMAGE_SIZE, finalContentLength);
                                        try {
                                            // Metric collection may fill the raw response's extra
                                            // info, which is then taken as the request info; any
                                            // error here is printed so the report still goes out.
                                            if (ttCall instanceof MetricsCollectable) {
                                                ((MetricsCollectable) ttCall).doCollect();
                                            }
                                            Object client = response.raw().getExtraInfo();
                                            if (client instanceof HttpRequestInfo) {
                                                reqInfo = (HttpRequestInfo) client;
                                            }
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }

                                        final String md5 = fetchState.getMd5();
                                        // A mismatch between a non-empty server MD5 and the
                                        // computed one throws only while isOk3 is false, so the
                                        // HTTPS retry cannot be triggered again by this check. If
                                        // this runs while callback.onResponse below is still on
                                        // the stack, the exception reaches the catch that restarts
                                        // the fetch.
                                        if (!TextUtils.isEmpty(serverMD5) && !TextUtils.isEmpty(md5)
                                                && !isOk3 && !serverMD5.equals(md5)) {
                                            throw new RetryHttpsException("MD5 does not match！！");
                                        }

                                        final long curTime = System.currentTimeMillis();
                                        fetchState.fetchCompleteTime = curTime;
                                        // The request start time comes from the request info, so
                                        // queue and fetch times stay -1 when none was found.
                                        // getOutIp gets no exception here, so only headers and the
                                        // context can supply the IP.
                                        if (reqInfo != null) {
                                            fetchState.requestStartTime = reqInfo.requestStartTime;
                                            reqInfo.responseReadTime = completeReadResponse;
                                            reqInfo.requestEndTime = curTime;
                                            getOutIp(reqInfo, response.headers(), requestContext, null);
                                            // getRetryCount removes the key from the request log
                                            // as it reads it.
                                            int retryCount = getRetryCount(reqInfo);
                                            extra.put("retryCount", retryCount);
                                        }

                                        ResponseWrap wrap = new ResponseWrap();
                                        wrap.ssResponse = response;
                                        wrap.url = response.raw().getUrl();

                                        extra.put("http_status", response.code());
                                        extra.put("requestId", fetchState.getId());
                                        handleRequestTime(extra, fetchState);
                                        if (sImageCallBack != null) {
                                            sImageCallBack.onImageOkCallBack(fetchState.fetchCompleteTime - fetchState.submitTime, fetchState.submitTime, wrap, reqInfo, null, extra);
                                        }
                                        // Reports success to ImageStrategy with the total time
                                        // from submitTime to completion.
                                        handleRequest(fetchState, true, fetchState.fetchCompleteTime - fetchState.submitTime);
                                    } catch (JSONException e) {
                                        //do nothing
                                    }
                                }
                            };

                            // The finally below closes the stream as soon as this call returns, so
                            // the callback must read the stream before returning; the length is
                            // cast to int.
                            callback.onResponse(inputStream, (int) contentLength);
                        } catch (Exception e) {
                            // Only RetryHttpsException restarts the fetch, with isOk3 true so the
                            // base URL becomes HTTPS; every other error is reported along with
                            // this response.
                            if (e instanceof RetryHttpsException) {
                                fetchWithTtnet(fetchState, callback, true);
                            } else {
                                callHandleException(response, e);
                            }
                        } finally {
                            // Sampling stops and the stream is closed on every exit path,
                            // including the early return for a null response; close errors are
                            // only printed.
                            if (finalIsCdnSampling) {
                                DeviceBandwidthSampler.getInstance().stopSampling();
                            }
                            try {
                                StreamParser.safeClose(inputStream);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAsyncPreRequest(final PreRequest preRequest) {
                        //do nothing
                    }

                    @Override
                    public void onFailure(Call<TypedInput> ttCall, Throwable throwable) {
                        // The failure time becomes the response read time for any request info
                        // that lacks one.
                        completeReadResponse = System.currentTimeMillis();
                        if (finalIsCdnSampling) {
                            DeviceBandwidthSampler.getInstance().stopSampling();
                        }
                        // Throwables that are not Exceptions are wrapped, keeping their message
                        // and cause, so callHandleException can take them.
                        Exception e = throwable instanceof Exception ? (Exception) throwable : new Exception(throwable.getMessage(), throwable.getCause());
                        callHandleException(null, e);
                    }

                    @Override
                    public void onResponse(Call<TypedInput> call, SsResponse<TypedInput> response) {
                        //do nothing
                    }

                    // Unwraps a RetryWrapException to its inner exception and retry count;
                    // otherwise retryCount stays -1. A 304 status skips collection and error
                    // reporting, but the callback is still told. Here call is the captured
                    // download call, not a parameter.
                    private void callHandleException(SsResponse response, Exception e) {
                        if (e == null) {
                            return;
                        }
                        int retryCount = -1;
                        if (e instanceof RetryInterceptManager.RetryWrapException) {
                            RetryInterceptManager.RetryWrapException retryWrapException = (RetryInterceptManager.RetryWrapException) e;
                            e = retryWrapException.e;
                            retryCount = retryWrapException.retryCount;
                        }
                        boolean needCollect = true;
                        if (e instanceof HttpResponseException) {
                            final HttpResponseException httpResponseException = (HttpResponseException) e;
                            if (httpResponseException != null
                                    && httpResponseException.getStatusCode() == 304) {
                                needCollect = false;
                            }
                        }
                        // A CronetIOException supplies the request info. If it carries none of the
                        // right type, a new one is made with status 0 and the exception's request
                        // log.
                        if (e instanceof CronetIOException) {
                            CronetIOException cronetIOException = (CronetIOException) e;
                            BaseHttpRequestInfo req = cronetIOException.getRequestInfo();
                            if (req instanceof HttpRequestInfo) {
                                this.reqInfo = (HttpRequestInfo) req;
                            } else {
                                this.reqInfo = new HttpRequestInfo();
                                this.reqInfo.status = 0;
                                this.reqInfo.requestLog = cronetIOException.getRequestLog();
                            }
                        }

                        if (needCollect) {
                            try {
                                // Request info is looked for in this order: the exception, the
                                // call as a RequestInfoProvider, then the response's extra info
                                // after metric collection, which needs a response.
                                if (reqInfo == null && call instanceof RequestInfoProvider) {
                                    Object client = ((RequestInfoProvider) call).getRequestInfo();
                                    if (client instanceof HttpRequestInfo) {
                                        this.reqInfo = (HttpRequestInfo) client;
                                    }
                                }

                                if (reqInfo == null && call instanceof MetricsCollectable && response != null) {
                                    ((MetricsCollectable) call).doCollect();
                                    this.reqInfo = (HttpRequestInfo) response.raw().getExtraInfo();
                                }

                                List<Header> headers = null;
                                if (response != null) {
                                    headers = response.headers();
                                }
                                // The exception is passed so getOutIp can fall back to an IP found
                                // in its message.
                                getOutIp(this.reqInfo, headers, requestContext, e);
                                if (reqInfo != null) {
                                    final long curTime = System.currentTimeMillis();
                                    reqInfo.requestEndTime = curTime;
                                    // A read time already set is kept; otherwise the arrival time
                                    // of the failure or response is used.
                                    if (reqInfo.responseReadTime <= 0) {
                                        reqInfo.responseReadTime = completeReadResponse;
                                    }
                                    JSONObject log = reqInfo.extraInfo;
                                    if (log != null) {
                                        try {
                                            // The exception message is stored under "ex" in the
                                            // request's extra JSON, when that JSON exists.
                                            log.put("ex", e.getMessage());
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    }
                                }
                                handleException(response, fetchState, e, reqInfo, retryCount);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        // A cancelled call maps to onCancellation, anything else to onFailure with
                        // the unwrapped exception; errors thrown by the callback are printed.
                        try {
                            if (callback != null) {
                                if (call != null && call.isCanceled()) {
                                    callback.onCancellation();
                                } else {
                                    callback.onFailure(e);
                                }
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Setup failures are printed and reported to the callback.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * Fills remoteIp only when it is empty. The sources, in order, are the last
     * x-snssdk.remoteaddr header, the request context, then the exception message, and the result
     * is also copied into the info's request context. A null info, or no IP found, changes
     * nothing.
     */
    private static void getOutIp(BaseHttpRequestInfo requestInfo, List<Header> headers, RequestContext context, Exception e) {
        if (requestInfo == null) {
            return;
        }

        try {
            if (!StringUtils.isEmpty(requestInfo.remoteIp)) {
                return;
            }
            String remoteIp = null;
            if (headers != null && headers.size() > 0) {
                for (Header header : headers) {
                    if (PNAME_REMOTE_ADDRESS.equalsIgnoreCase(header.getName())) {
                        remoteIp = header.getValue();
                    }
                }
            }

            if (StringUtils.isEmpty(remoteIp) && context != null) {
                remoteIp = context.remoteIp;
            }

            if (StringUtils.isEmpty(remoteIp)) {
                remoteIp = getHostAddress(e);
            }

            if (StringUtils.isEmpty(remoteIp)) {
                return;
            }
            if (requestInfo != null) {
                requestInfo.remoteIp = remoteIp;
                if (requestInfo.reqContext != null) {
                    requestInfo.reqContext.remoteIp = remoteIp;
                }
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Header names are matched without regard to case; a null or empty list gives null.
     */
    private static String getMD5(List<Header> headers) {
        String serverMD5 = null;
        if (headers != null && headers.size() > 0) {
            for (Header header : headers) {
                if (FrescoTTNetFetcher.HEADER_MD5.equalsIgnoreCase(header.getName())) {
                    serverMD5 = header.getValue();
                }
            }
        }
        return serverMD5;
    }

    private String handleHttps(String baseUrl, final boolean isOk3) {
        if (isOk3) {
            baseUrl = baseUrl.replace("http://", "https://");
        }
        return baseUrl;
    }

    /**
     * Removes "retryCount" from the extra JSON and returns it only if it is an Integer; otherwise,
     * or when there is no JSON, it returns -1. Because the key is removed, a second call returns
     * -1.
     */
    private int getRetryCount(HttpRequestInfo requestInfo) {
        int retryCount = -1;
        JSONObject log = requestInfo.extraInfo;
        if (log != null) {
            Object o = log.remove("retryCount");
            if (o instanceof Integer) {
                retryCount = (int) o;
            }
        }
        return retryCount;
    }

    /**
     * Each span is written only when both of its ends are non-zero, else -1; for example, submit
     * 1000, start 1040 and complete 1300 give queue 40, fetch 260 and total 300.
     */
    private void handleRequestTime(JSONObject jsonObject, TTNetFetchState fetchState) {
        try {
            if (fetchState.requestStartTime != 0 && fetchState.submitTime != 0) {
                jsonObject.put(QUEUE_TIME, fetchState.requestStartTime - fetchState.submitTime);
            } else {
                jsonObject.put(QUEUE_TIME, -1L);
            }

            if (fetchState.fetchCompleteTime != 0 && fetchState.requestStartTime != 0) {
                jsonObject.put(FETCH_TIME, fetchState.fetchCompleteTime - fetchState.requestStartTime);
            } else {
                jsonObject.put(FETCH_TIME, -1L);
            }

            if (fetchState.fetchCompleteTime != 0 && fetchState.submitTime != 0) {
                jsonObject.put(TOTAL_TIME, fetchState.fetchCompleteTime - fetchState.submitTime);
            } else {
                jsonObject.put(TOTAL_TIME, -1L);
            }
        } catch (JSONException e) {
            // do nothing
        }
    }

    /**
     * Total time is completion minus submit, or now minus submit when that difference is not
     * positive, as when completion was never set. The URL comes from the raw response, else from
     * the fetch state's URI. ImageStrategy receives the failure before the error callback does,
     * and the callback also gets the request id and retry count.
     */
    private void handleException(SsResponse ssResponse, TTNetFetchState fetchState, Throwable e, HttpRequestInfo reqInfo, int retryCount) {
        if (fetchState == null) {
            return;
        }
        try {
            String urlPath = null;
            long submitTime = fetchState.submitTime;
            long totalTime = fetchState.fetchCompleteTime - fetchState.submitTime;
            if (totalTime <= 0) {
                totalTime = System.currentTimeMillis() - fetchState.submitTime;
            }

            if (StringUtils.isEmpty(urlPath)) {
                if (ssResponse != null) {
                    urlPath = ssResponse.raw().getUrl();
                } else {
                    urlPath = fetchState.getUri().toString();
                }
            }
            if (Logger.debug()) {
                if (e != null) {
                    Logger.d(TAG, "exception for ttnet response url = " + urlPath + " exception = " + e.toString());
                }
            }
            handleRequest(fetchState, false, totalTime);
            ResponseWrap wrap = new ResponseWrap();
            wrap.ssResponse = ssResponse;
            wrap.url = urlPath;
            if (sImageCallBack != null) {
                JSONObject extra = new JSONObject();
                extra.put("requestId", fetchState.getId());
                extra.put("retryCount", retryCount);
                sImageCallBack.onImageErrorCallBack(totalTime, submitTime, wrap, reqInfo, e, extra);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns the part before the first '|' when the message splits into at least two parts, so
     * "a|b" gives "a". A null throwable, a null message, or a message without '|' gives an empty
     * string.
     */
    private static String getHostAddress(Throwable e) {
        if (e == null) {
            return "";
        }
        try {
            String[] segment = e.getMessage().split("\\|");
            if (segment != null && segment.length >= 2) {
                if (Logger.debug()) {
                    Logger.d(TAG, "getHostAddress remoteIp = " + segment[0]);
                }
                return segment[0];
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the caller context's index for this URI when that context is a TTCallerContext, else
     * -1.
     */
    private int getImageRequestOrder(TTNetFetchState fetchState) {
        if (fetchState == null
                || fetchState.getContext() == null
                || fetchState.getContext().getCallerContext() == null) {
            return IMAGE_REQUEST_ORDER_ERROR;
        }

        Object callerContext = fetchState.getContext().getCallerContext();
        if (callerContext instanceof TTCallerContext) {
            final Uri uri = fetchState.getUri();
            if (uri != null) {
                return ((TTCallerContext) callerContext).getUrlIndex(uri.toString());
            }
        }

        return IMAGE_REQUEST_ORDER_ERROR;
    }

    /**
     * Only indexes 1 and 0 are reported, with the last argument true for 1 and false for 0; any
     * other index, including -1, reports nothing.
     */
    private void handleRequest(TTNetFetchState fetchState, boolean success, long cost) {
        if (getImageRequestOrder(fetchState) == IMAGE_REQUEST_ORDER_FIRST) {
            ImageStrategy
                    .getInstance()
                    .handleImageRequest(fetchState.getUri().toString(), success, cost, true);
        } else if (getImageRequestOrder(fetchState) == IMAGE_REQUEST_ORDER_ZERO) {
            ImageStrategy
                    .getInstance()
                    .handleImageRequest(fetchState.getUri().toString(), success, cost, false);
        }
    }

    /**
     * Compared with the index that getImageRequestOrder returns.
     */
    private static final int IMAGE_REQUEST_ORDER_FIRST = 1;
    private static final int IMAGE_REQUEST_ORDER_ZERO = 0;
    private static final int IMAGE_REQUEST_ORDER_ERROR = -1;

    /**
     * Keys for the spans that handleRequestTime writes.
     */
    private static final String FETCH_TIME = "fetch_time";
    private static final String QUEUE_TIME = "queue_time";
    private static final String TOTAL_TIME = "total_time";

    /**
     * Holds the timing, resume and cache-hit data that fetchWithTtnet and the completion runnable
     * share for one fetch. Times are wall-clock milliseconds, and 0 means not set.
     */
    public static class TTNetFetchState extends FetchState {
        /**
         * Set in onAsyncResponse and run by onFetchCompletion.
         */
        public Runnable completeRunnable;
        public long requestStartTime;
        public long fetchCompleteTime;
        public long submitTime;
        /**
         * Bytes already held in a partial file. A value above 0 adds the Range header, and the
         * response length is then kept only for a 206 reply.
         */
        public long tempFileLength = 0;
        public boolean hitCdnCache;

        public TTNetFetchState(
                Consumer<EncodedImage> consumer,
                ProducerContext context) {
            super(consumer, context);
            // Only a DiskCacheConsumer with a temp image gives a resume offset; any other consumer
            // starts from 0.
            if (consumer instanceof TTDiskCacheProducer.DiskCacheConsumer) {
                TTDiskCacheProducer.DiskCacheConsumer diskCacheConsumer = (TTDiskCacheProducer.DiskCacheConsumer) consumer;
                if (diskCacheConsumer.getTempEncodedImage() != null) {
                    tempFileLength = diskCacheConsumer.getTempEncodedImage().getSize();
                }
            }
        }
    }
}
