package com.renrazo.network;

/**
 * Holds the app's network callback, told when the passport service rejects the session.
 */
public class NetworkConfig {

    public interface Callback {
        void onPassportError();
    }

    private static volatile Callback sCallback;

    public static Callback getCallback() {
        return sCallback;
    }

    public static void setCallback(Callback callback) {
        sCallback = callback;
    }
}
