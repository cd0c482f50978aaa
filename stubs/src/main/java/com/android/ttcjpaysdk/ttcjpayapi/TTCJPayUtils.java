// Stand-in for the maker's cashier SDK (com.android.ttcjpaysdk): the cashier. execute() takes the
// payment asked for to the payment stand-in standin.pay.Payments, which leaves it unpaid unless a
// test says otherwise, and tells the observer the result on the main thread.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import standin.pay.Payments;

public class TTCJPayUtils {

    private static final TTCJPayUtils INSTANCE = new TTCJPayUtils();

    private Context context;
    private String aid = "";
    private String did = "";
    private Map<String, String> requestParams = new HashMap<>();
    private Map<String, String> riskInfoParams = new HashMap<>();
    private Map<String, String> loginToken = new HashMap<>();
    private TTCJPayObserver observer;

    public static TTCJPayUtils getInstance() {
        return INSTANCE;
    }

    public TTCJPayUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public TTCJPayUtils setAid(String aid) {
        this.aid = aid;
        return this;
    }

    public TTCJPayUtils setDid(String did) {
        this.did = did;
        return this;
    }

    public TTCJPayUtils setRequestParams(Map<String, String> params) {
        this.requestParams = params == null ? new HashMap<String, String>() : params;
        return this;
    }

    public TTCJPayUtils setRiskInfoParams(Map<String, String> params) {
        this.riskInfoParams = params == null ? new HashMap<String, String>() : params;
        return this;
    }

    public TTCJPayUtils setLoginToken(Map<String, String> token) {
        this.loginToken = token == null ? new HashMap<String, String>() : token;
        return this;
    }

    public TTCJPayUtils setObserver(TTCJPayObserver observer) {
        this.observer = observer;
        return this;
    }

    /** Readies the cashier for the app and device given. */
    public void init() {
    }

    /** Opens the cashier for the payment set up; its result reaches the observer. */
    public void execute() {
        Map<String, String> request = new HashMap<>(requestParams);
        request.put("aid", aid);
        request.put("did", did);
        final int code = Payments.pay(request);
        final TTCJPayObserver target = observer;
        final Map<String, String> info = new HashMap<>();
        info.put("code", String.valueOf(code));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onPayCallback(new TTCJPayResult(code, info));
            }
        });
    }

    /** Forgets the payment and the observer. */
    public void releaseAll() {
        observer = null;
        requestParams = new HashMap<>();
        riskInfoParams = new HashMap<>();
        loginToken = new HashMap<>();
    }
}
