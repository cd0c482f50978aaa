// The part of the maker's PipoPay SDK the checkout lacks: the HTTP client it asks the order service with.
package com.bytedance.android.pipopay.api;

import java.util.Map;

public interface PipoHttpClient {
    String post(String url, Map<String, String> params) throws java.io.IOException;
}
