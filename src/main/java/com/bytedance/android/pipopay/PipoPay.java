/*
 * Entry point to the payment library. A Builder gathers context, key and callbacks, build checks
 * the key, and the constructor creates a PayManager handed this instance so it can read
 * configuration through the getters. newPay and the two queries forward to that manager. release
 * clears the callbacks, the product cache and the manager, after which the pay and query calls do
 * nothing.
 */
package com.bytedance.android.pipopay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.pipopay.api.DefaultPipoMonitor;
import com.bytedance.android.pipopay.api.EventListener;
import com.bytedance.android.pipopay.api.PayRequest;
import com.bytedance.android.pipopay.api.PipoHttpClient;
import com.bytedance.android.pipopay.api.PipoLogger;
import com.bytedance.android.pipopay.api.PipoMonitor;
import com.bytedance.android.pipopay.api.PipoObserver;
import com.bytedance.android.pipopay.impl.PayManager;
import com.bytedance.android.pipopay.impl.ProductCache;
import com.bytedance.android.pipopay.impl.net.DefaultHttpClient;

import java.util.List;

/**
 * PipoPay入口，通过 {@link #newBuilder(android.content.Context)} 获取对象
 */
public final class PipoPay {

    private Context mContext;
    private String mIapKey;
    private PipoObserver mPipoObserver;
    private PipoMonitor mPipoMonitor;
    private EventListener mEventListener;
    private PipoLogger mPipoLogger;
    private PipoHttpClient mPipoHttpClient;
    /**
     * Created in the constructor and set to null only by release; the null checks below turn calls
     * after release into no-ops.
     */
    private PayManager mPayManger;

    private PipoPay(Builder builder) {
        mContext = builder.context;
        mIapKey = builder.iapKey;
        mPipoObserver = builder.pipoObserver;
        mPipoMonitor = builder.pipoMonitor;
        mEventListener = builder.eventListener;
        mPipoLogger = builder.pipoLogger;
        mPipoHttpClient = builder.pipoHttpClient;
        // Created last so every field above is already assigned when the manager receives this
        // instance.
        mPayManger = new PayManager(this);
    }

    /**
     * This getter and those for observer, monitor, event listener and logger return null after
     * release.
     */
    public Context getContext() {
        return mContext;
    }

    public String getIapKey() {
        return mIapKey;
    }

    public PipoObserver getPipoObserver() {
        return mPipoObserver;
    }

    public PipoMonitor getPipoMonitor() {
        return mPipoMonitor;
    }

    public PipoLogger getPipoLogger() {
        return mPipoLogger;
    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public PipoHttpClient getPipoHttpClient() {
        return mPipoHttpClient;
    }

    /**
     * 发起付费
     *
     * @param activity   依赖的Activity
     * @param payRequest 付费请求参数
     * @see PayRequest
     */
    public void newPay(Activity activity, PayRequest payRequest) {
        // Ignored silently after release, with no callback to the observer.
        if (mPayManger != null) {
            // 代理(mPayManger)付费
            mPayManger.pay(activity, payRequest);
        }
    }

    /**
     * 查询ProductDetails
     *
     * @param skuIdList 商品Id列表
     * @see PayManager#queryProductDetails
     */
    public void queryProductDetails(List<String> skuIdList) {
        if (mPayManger != null) {
            mPayManger.queryProductDetails(skuIdList);
        }
    }

    /**
     * 查询订阅类商品
     *
     * @param subsIdList 订阅Id列表或SkuId列表
     */
    public void querySubscriptionDetails(List<String> subsIdList) {
        if (mPayManger != null) {
            mPayManger.querySubscriptionDetails(subsIdList);
        }
    }

    /**
     * The returned builder already holds a default monitor and HTTP client; observer, logger and
     * event listener stay null unless set, and iapKey must be set before build.
     */
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * 释放PipoPay资源
     */
    public void release() {
        mContext = null;
        mPipoObserver = null;
        mPipoMonitor = null;
        mEventListener = null;
        ProductCache.getInstance().clear();
        mPipoLogger = null;
        if (mPayManger != null) {
            // The manager is released before its reference is dropped; afterwards newPay and the
            // queries skip their work.
            mPayManger.release();
            mPayManger = null;
        }
    }

    public static class Builder {
        /**
         * 设置IapKey
         *
         * @param iapKey 付费Key
         * @return Builder
         */
        public Builder setIapKey(String iapKey) {
            // Each setter returns the same builder for chaining, and a later call overwrites an
            // earlier one.
            this.iapKey = iapKey;
            return this;
        }

        /**
         * 设置Observer
         *
         * @param observer Observer
         * @return Builder
         */
        public Builder setPipoObserver(PipoObserver observer) {
            pipoObserver = observer;
            return this;
        }

        /**
         * 设置监控回调
         *
         * @param monitor 监控回调
         * @return Builder
         */
        public Builder setPipoMonitor(PipoMonitor monitor) {
            pipoMonitor = monitor;
            return this;
        }

        /**
         * The logger has no default, so it stays null unless set here.
         */
        public Builder setPipoLogger(PipoLogger logger) {
            this.pipoLogger = logger;
            return this;
        }

        /**
         * Passing null replaces the default DefaultHttpClient with null; build does not check this
         * value.
         */
        public Builder setPipoHttpClient(PipoHttpClient pipoHttpClient) {
            this.pipoHttpClient = pipoHttpClient;
            return this;
        }

        /**
         * 构建PipoPay，iapKey为空时抛出IllegalArgumentException
         *
         * @return PipoPay实例
         */
        public PipoPay build() {
            // TextUtils.isEmpty treats null and "" alike, so a missing or empty key throws. No
            // other field is validated, so a null context is accepted.
            if (TextUtils.isEmpty(iapKey)) {
                throw new IllegalArgumentException("iapKey is empty, you must set unempty value.");
            }
            return new PipoPay(this);
        }

        private Builder(Context context) {
            this.context = context;
            // Defaults are set in the constructor so the setters can override them afterwards.
            pipoMonitor = DefaultPipoMonitor.INSTANCE;
            pipoHttpClient = new DefaultHttpClient();
        }

        public Context context;

        public PipoObserver pipoObserver;

        public PipoMonitor pipoMonitor;

        public PipoLogger pipoLogger;

        /**
         * The builder has no setter for this field; it can be assigned only through the public
         * field.
         */
        public EventListener eventListener;

        public PipoHttpClient pipoHttpClient;

        public String iapKey;
    }
}
