// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): an answer with its data and message.
package com.bytedance.sdk.account.api.response;

public class ApiResponse<T> extends BaseApiResponse {
    public T data;
    public String errorMsg;

    public T getData() {
        return data;
    }
}
