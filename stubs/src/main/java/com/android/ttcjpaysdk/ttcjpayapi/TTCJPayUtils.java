// Stand-in for the maker's cashier SDK (com.android.ttcjpaysdk): the SDK's entry. execute() opens the
// SDK's counter page (com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity, in the app) with
// the payment's request parameters; the counter hands the payment to the payment stand-in
// standin.pay.Payments (unpaid unless a test says otherwise) and tells the observer the result.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class TTCJPayUtils {

    private static final TTCJPayUtils INSTANCE = new TTCJPayUtils();
    private static final String COUNTER = "com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity";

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

    /** Opens the cashier's counter for the payment set up; its result reaches the observer. */
    public void execute() {
        HashMap<String, String> request = new HashMap<>(requestParams);
        request.put("aid", aid);
        request.put("did", did);
        Intent intent = new Intent().setClassName(context.getPackageName(), COUNTER)
                .putExtra("cj_pay_request_params", request);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The host app's observer of the payment under way (null when none). */
    public TTCJPayObserver getObserver() {
        return observer;
    }

    /** Forgets the payment and the observer. */
    public void releaseAll() {
        observer = null;
        requestParams = new HashMap<>();
        riskInfoParams = new HashMap<>();
        loginToken = new HashMap<>();
    }
}
