// The part of the maker's PipoPay SDK the checkout lacks: the app's logger.
package com.bytedance.android.pipopay.api;

public interface PipoLogger {
    void log(String tag, String message);
}
