// The part of the maker's PipoPay SDK the checkout lacks: a payment asked for (product, order, user).
package com.bytedance.android.pipopay.api;

public class PayRequest {
    public String productId;
    public String orderId;
    public String userId;

    public PayRequest(String productId, String orderId, String userId) {
        this.productId = productId;
        this.orderId = orderId;
        this.userId = userId;
    }
}
