// The part of the maker's PipoPay (Play billing) SDK the checkout lacks: what the app hears of a payment.
package com.bytedance.android.pipopay.api;

public interface PipoObserver {
    void onPayResult(PipoResult result, PayRequest request);
}
