package com.renrazo.base.network;

import standin.backend.BackendHost;

/**
 * Hands out the backend API. The host is the backend host setting (BackendHost: its setter, the
 * system property backend.url, else a port on 127.0.0.1); every request goes there.
 */
public class ApiFactory {

    private static volatile EzClientApi sEzClientApi;

    public static EzClientApi getEzClientApi() {
        EzClientApi api = sEzClientApi;
        if (api == null) {
            synchronized (ApiFactory.class) {
                api = sEzClientApi;
                if (api == null) {
                    api = RetrofitCreator.createOkService(getHost(), EzClientApi.class);
                    sEzClientApi = api;
                }
            }
        }
        return api;
    }

    private static volatile EdClientApi sEdClientApi;

    /** The word tutor's backend API, on the same host. */
    public static EdClientApi getEdClientApi() {
        EdClientApi api = sEdClientApi;
        if (api == null) {
            synchronized (ApiFactory.class) {
                api = sEdClientApi;
                if (api == null) {
                    api = RetrofitCreator.createOkService(getHost(), EdClientApi.class);
                    sEdClientApi = api;
                }
            }
        }
        return api;
    }

    public static EzClientApi getApi() {
        return getEzClientApi();
    }

    public static EzClientApi getService() {
        return getEzClientApi();
    }

    public static String getHost() {
        return BackendHost.get();
    }

    public static String getEZHost() {
        return getHost();
    }

    public static String getBaseUrl() {
        return getHost();
    }
}
