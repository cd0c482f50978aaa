package com.renrazo.base.network;

/**
 * The backend API under the name some screens use; the same instance as ApiFactory's.
 */
public class ApiClient {

    public static EzClientApi getApi() {
        return ApiFactory.getEzClientApi();
    }
}
