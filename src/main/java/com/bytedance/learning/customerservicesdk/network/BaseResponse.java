/*
 * Generic response envelope that Gson decodes from err_no, err_msg, data and gd_ext_json, where an
 * err_no of 0 means success. The two static helpers turn either a raw JSON string or a network
 * response body into this type, returning null instead of throwing when decoding fails or the body
 * has an unexpected type.
 */
package com.bytedance.learning.customerservicesdk.network;

import com.bytedance.learning.customerservicesdk.utils.GsonUtils;
import com.bytedance.retrofit2.SsResponse;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BaseResponse<T> implements IResponse<T> {

    @SerializedName("err_no")
    public int code;
    @SerializedName("err_msg")
    public String message;
    public T data;
    @SerializedName("gd_ext_json")
    public String gdExtJson;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public T getData() {
        return data;
    }

    public String getGdExtJson() {
        return gdExtJson;
    }

    @Override
    public Boolean isSuccess() {
        return code == 0;
    }

    /**
     * True only for the three codes 100001, 100002 and 100003; any other code, including 0, gives
     * false.
     */
    public boolean needToRedirectToLogin() {
        return code == 100002 || code == 100003 || code == 100001;
    }


    public static BaseResponse convertStringToBaseResponse(String strResponse) {
        try {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so data is
            // decoded as a generic Gson value such as a map rather than as a specific class.
            Type type = new TypeToken<BaseResponse<Object>>() {
            }.getType();
            BaseResponse response = (BaseResponse) GsonUtils.fromJson(strResponse, type);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> BaseResponse convertToBaseResponse(SsResponse<T> ssResponse) {
        try {
            T body = ssResponse.body();
            if (body == null) {
                return null;
            }

            // A body already decoded into BaseResponse is returned as it is, a String is parsed as
            // JSON, and any other type falls through to null.
            if (body instanceof BaseResponse) {
                return (BaseResponse) body;
            }

            if (body instanceof String) {
                String json = (String) body;
                return BaseResponse.convertStringToBaseResponse(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
