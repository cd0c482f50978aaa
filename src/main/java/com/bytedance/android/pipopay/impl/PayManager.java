// The part of the maker's PipoPay SDK the checkout lacks: payments through Play billing, which the
// payment stand-in standin.pay.Payments answers: unpaid unless a test says otherwise. Product lookups
// find nothing (no Play store).
package com.bytedance.android.pipopay.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.android.pipopay.PipoPay;
import com.bytedance.android.pipopay.api.PayRequest;
import com.bytedance.android.pipopay.api.PipoObserver;
import com.bytedance.android.pipopay.api.PipoResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.pay.Payments;

public class PayManager {
    private PipoPay pipoPay;

    public PayManager(PipoPay pipoPay) {
        this.pipoPay = pipoPay;
    }

    public void pay(Activity activity, final PayRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", request.productId);
        params.put("order_id", request.orderId);
        params.put("user_id", request.userId);
        final int code = Payments.pay(params);
        final PipoObserver observer = pipoPay == null ? null : pipoPay.getPipoObserver();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (observer != null) {
                observer.onPayResult(new PipoResult(code, code == Payments.PAID ? "paid" : "not paid"), request);
            }
        });
    }

    public void queryProductDetails(List<String> skuIdList) {
    }

    public void querySubscriptionDetails(List<String> subsIdList) {
    }

    public void release() {
        pipoPay = null;
    }
}
