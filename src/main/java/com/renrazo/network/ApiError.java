package com.renrazo.network;

/**
 * A server answer whose errNo is not 0: the code and the server's tips. It is also a
 * com.renrazo.base.network.ApiError, so screens that check either name see it.
 */
public class ApiError extends com.renrazo.base.network.ApiError {

    public ApiError(int errorCode, String errorTips) {
        super(errorCode, errorTips);
    }
}
