// The part of the maker's PipoPay SDK the checkout lacks: the product details it has looked up.
package com.bytedance.android.pipopay.impl;

import java.util.HashMap;
import java.util.Map;

public final class ProductCache {
    private static final ProductCache INSTANCE = new ProductCache();
    private final Map<String, String> products = new HashMap<>();

    public static ProductCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String productId, String detailsJson) {
        products.put(productId, detailsJson);
    }

    public synchronized String get(String productId) {
        return products.get(productId);
    }

    public synchronized void clear() {
        products.clear();
    }
}
