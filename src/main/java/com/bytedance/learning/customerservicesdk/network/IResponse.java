package com.bytedance.learning.customerservicesdk.network;

/**
 * Minimal response shape with a message, a data payload and a success flag.
 */
public interface IResponse<T> {
    public String getMessage();

    public T getData();

    public Boolean isSuccess();

}
