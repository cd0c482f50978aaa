package com.renrazo.base.network;

import com.renrazo.network.ApiError;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Tells failed answers from good ones. A JSON answer succeeds when its "message" is "success"; a
 * message answer fails when its errNo is not 0, and then carries errNo and errTips as an ApiError.
 */
public class ResponseChecker {

    public static boolean isSuccess(JSONObject json) {
        return json != null && "success".equals(json.optString("message"));
    }

    /** The ApiError for a body whose getErrNo() is not 0; null for any other body. */
    public static ApiError errorOf(Object body) {
        if (body == null) {
            return null;
        }
        try {
            Method errNo = body.getClass().getMethod("getErrNo");
            Object code = errNo.invoke(body);
            if (!(code instanceof Integer) || (Integer) code == 0) {
                return null;
            }
            String tips = "";
            try {
                Object value = body.getClass().getMethod("getErrTips").invoke(body);
                if (value instanceof String) {
                    tips = (String) value;
                }
            } catch (NoSuchMethodException ignored) {
            }
            return new ApiError((Integer) code, tips);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
