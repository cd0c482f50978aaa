/*
 * Creates a store order for one product and hands the subject, order id and total fee to an
 * optional listener. The constructor reads the market channel from the app's manifest meta-data.
 * doInBackground builds a query URL from the signed-in account, fetches the body through connect,
 * and onPostExecute parses it as JSON. The listener must be set before the result arrives, because
 * err and suc do nothing when it is null.
 */
package com.renrazo.dravovik.asynctasks.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.renrazo.dravovik.utility.OlAccount;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import standin.backend.BackendHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单号
 */

public class GetOrderTradeNumberTask extends AsyncTask<Void, Void, String> {
    private static final String ID = "id";
    private static final String TOTAL_FEE = "total_fee";
    private static final String SUBJECT = "subject";
    /**
     * The base ends in "?", so the first appended pair makes the query start "?&user_id=...".
     */
    private static final String URL_CREATE_ORDER = "https://renrazo.com/api/v14/store/create-order?";
    private Context c;
    private OLGetOutOrderTradeNoListener list;
    private String productId;
    /**
     * Keeps "unknown" only if the package lookup throws NameNotFoundException; otherwise it takes
     * whatever the UMENG_CHANNEL meta-data holds.
     */
    private String market_channel= "unknown";
    public GetOrderTradeNumberTask(Context c, String productId) {
        super();
        this.c = c;
        this.productId = productId;

        try {
            String packageName = "com.renrazo.dravovik";
            // GET_META_DATA is required; without it applicationInfo.metaData is not filled in.
            PackageInfo info = c.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            Bundle aBundle = info.applicationInfo.metaData;
            market_channel = aBundle.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        OlAccount acc = OlAccount.get(c);
        String url = null;
        try {
            // Only the access token is URL-encoded; the user id, product id and channel are
            // appended as they are. For example, user 7 with product "p1" gives
            // "...create-order?&user_id=7&access_token=...&product_id=p1&market_channel=unknown".
            url = URL_CREATE_ORDER +
                    "&user_id=" + acc.userId() +
                    "&access_token=" + URLEncoder.encode(acc.token(), "UTF-8") +
                    "&product_id=" + productId +
                    "&market_channel=" + market_channel;
            // Any IOException, including an unsupported encoding, falls through to return null.
            // onPostExecute then reports it as error -1.
            return connect(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null or empty body becomes error code -1 with no message.
        if (result == null || result.length() <= 0) {
            //下单失败
            err(-1, null);
            return;
        }
        try {
            JSONObject j = new JSONObject(result);
            // 下单结果
            if (j.getString("result").equals("OK")) {
                j = j.getJSONObject("data");
                // The data fields map in this order: subject to prodName, id to orderId, total_fee
                // to price. All three are read as strings.
                suc(j.getString(SUBJECT), j.getString(ID), j.getString(TOTAL_FEE));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole response body line by line and joins the lines with no separator between
     * them.
     */
    private String connect(String url) throws IOException {

        // The order goes to the backend host setting, whatever host URL_CREATE_ORDER names.
        URLConnection con = new URL(BackendHost.rewrite(url)).openConnection();

        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

        String temp, serverResponse = "";

        // readLine drops line breaks, so a body of "{\"a\":" followed by "1}" becomes "{\"a\":1}".
        while ((temp = in.readLine()) != null) {

            serverResponse = serverResponse + temp;
        }

        return serverResponse;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void err(int errorCode, String errorMsg) {
        if (list != null) {
            list.onError(errorCode, errorMsg);
        }
    }

    private void suc(String prodName, String orderId, String price) {
        if (list != null) {
            list.onSuccess(prodName, orderId, price);
        }
    }

    public void setListener(OLGetOutOrderTradeNoListener list) {
        this.list = list;
    }

    /**
     * Receives the order outcome on the main thread. errCode is -1 for an empty or failed fetch.
     */
    public interface OLGetOutOrderTradeNoListener {
        public void onError(int errCode, String msg);

        public void onSuccess(String prodName, String orderId, String price);
    }

}
