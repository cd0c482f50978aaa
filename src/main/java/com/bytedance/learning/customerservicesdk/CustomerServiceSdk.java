package com.bytedance.learning.customerservicesdk;

import android.app.Application;
import android.content.Context;

import com.bytedance.retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

/**
 * The customer-service SDK's setup: the application, what the app tells the SDK about the user,
 * the device and the channel (sConfig), how it builds a Retrofit for a host, and the business
 * fields every consultation message carries. The app fills it in when it sets the SDK up.
 */
public class CustomerServiceSdk {

    public static Application sApplication;
    public static Context appContext;
    public static Config sConfig;
    public static RetrofitFactory retrofitFactory;
    public static SdkInitData sdkInitData = new SdkInitData();

    public static void init(Application application, Config config, RetrofitFactory factory) {
        sApplication = application;
        appContext = application.getApplicationContext();
        sConfig = config;
        retrofitFactory = factory;
    }

    public interface Config {
        boolean isDebug();

        long getUserId();

        String getDeviceId();

        boolean isWsConnected();

        int getServiceId();

        int getAid();

        String getIMApiHost();
    }

    public interface RetrofitFactory {
        Retrofit createRetrofit(String baseUrl);
    }

    public static class SdkInitData {
        public final Map<String, String> consultationBuzContent = new HashMap<>();

        public Map<String, String> buildConsultationBuzContent() {
            return new HashMap<>(consultationBuzContent);
        }
    }
}
