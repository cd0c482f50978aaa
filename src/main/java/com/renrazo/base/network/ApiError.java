/*
 * An exception that carries a numeric error code and a tip text, the tip also being its message.
 */
package com.renrazo.base.network;

public class ApiError extends Exception {

    public final int mErrorCode;
    public final String mErrorTips;

    public ApiError(int errorCode, String errorTips) {
        super(errorTips);
        mErrorCode = errorCode;
        mErrorTips = errorTips;
    }
}
