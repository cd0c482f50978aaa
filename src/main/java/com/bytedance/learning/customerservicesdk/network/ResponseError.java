/*
 * Checked exception that can keep both the decoded response and the raw network response behind a
 * failed request. The static getResponseData helpers pull the decoded data back out of any
 * Throwable, and return null when it is not a ResponseError or holds no response.
 */
package com.bytedance.learning.customerservicesdk.network;

import com.bytedance.retrofit2.SsResponse;

public class ResponseError extends Exception {

    private IResponse mResponse;
    private SsResponse mRawResponse;

    public ResponseError(String message) {
        super(message);
    }

    public ResponseError(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseError(Throwable cause) {
        super(cause);
    }

    public ResponseError(String message, IResponse response, SsResponse rawResponse) {
        super(message);
        this.mResponse = response;
        this.mRawResponse = rawResponse;
    }

    /**
     * This constructor keeps the decoded response but leaves the raw response null.
     */
    public ResponseError(String message, IResponse response, Throwable cause) {
        super(message, cause);
        mResponse = response;
    }

    public IResponse getResponse() {
        return mResponse;
    }


    public static <T> T getResponseData(Throwable e) {
        if (!(e instanceof ResponseError)) {
            return null;
        }
        return getResponseData((ResponseError) e);
    }

    public static <T> T getResponseData(ResponseError e) {
        try {
            // The cast is unchecked at this point, so a wrong T shows up as a ClassCastException
            // at the caller; a missing response throws here and leads to null.
            return (T) e.getResponse().getData();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        return null;
    }

    public SsResponse getRawResponse() {
        return mRawResponse;
    }
}
