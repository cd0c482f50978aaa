/*
 * Wraps a billing-library Purchase by keeping its JSON text and signature and parsing the text
 * once in the constructor. The getters answer from the parsed object, with defaults for missing
 * keys. Equality compares both the text and the signature, while the hash uses the text alone.
 */
package com.bytedance.android.pipopay.impl.model;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.bytedance.android.pipopay.impl.log.PipoLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据<em>Google Play</em>官方信息进行封装，该类（PayPurchase）
 * 代理<em>Google Play</em>的销售信息{@link com.android.billingclient.api.Purchase}
 */
public class PayPurchase {

    public final String originalJson;
    private JSONObject parsedJson;
    public final String signature;
    public boolean isRestored;

    /**
     * 销售结果
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseState {
    }

    /**
     * 对原始的<em>Google Play</em>的数据进行解耦封装，用于隔离对外暴露数据以及发生变化时的影响
     *
     * @param purchase 原始购买信息
     */
    public PayPurchase(Purchase purchase, boolean isRestored) {
        // purchase.a and purchase.b supply the JSON text and the signature, in the order the
        // private constructor takes them.
        this(purchase.a, purchase.b);
        this.isRestored = isRestored;
    }

    private PayPurchase(String json, String signature) {
        originalJson = json;
        this.signature = signature;
        // A parse error is logged and the object is still constructed, with parsedJson left
        // unassigned.
        try {
            parsedJson = new JSONObject(originalJson);
        } catch (JSONException e) {
            PipoLog.e("{PipoPay}", "PaySkuDetails: mOriginalJson parse json error:" + originalJson);
        }
    }

    /**
     * 获取订单ID
     *
     * @return 订单ID
     */
    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    /**
     * 获取商品Id
     *
     * @return 商品Id
     */
    public String getProductId() {
        return parsedJson.optString("productId");
    }

    /**
     * 获取购买凭证
     *
     * @return token
     */
    public String getPurchaseToken() {
        // Prefers the "token" key and falls back to "purchaseToken"; if neither is present
        // optString yields "".
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    /**
     * 获取开发者payload，方便校验信息
     *
     * @return payload
     */
    public String getDeveloperPayload() {
        return parsedJson.optString("developerPayload");
    }

    /**
     * 获取购买状态
     *
     * @return 1 已购买, 2 待处理
     */
    @PurchaseState
    public int getPurchaseState() {
        // A raw state of 4 maps to 2 (pending), and any other value, or a missing key, maps to 1.
        // For example, a raw 0 gives 1.
        return parsedJson.optInt("purchaseState", 1)
                == 4 ? 2 : 1;
    }

    public boolean isAcknowledged() {
        // A missing "acknowledged" key counts as acknowledged.
        return parsedJson.optBoolean("acknowledged", true);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PayPurchase)) return false;
        PayPurchase that = (PayPurchase) obj;
        // TextUtils.equals treats two nulls as equal. isRestored is ignored, so restored and fresh
        // wrappers of the same purchase compare equal.
        return TextUtils.equals(this.originalJson, that.originalJson)
                && TextUtils.equals(this.signature, that.signature);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, because equal objects always share the same originalJson.
        return originalJson.hashCode();
    }
}
