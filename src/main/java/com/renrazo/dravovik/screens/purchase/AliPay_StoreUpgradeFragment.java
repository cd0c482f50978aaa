/*
 * Runs a two-step purchase. A tap on the button asks the server, through GetOrderTradeNumberTask,
 * to create an order for the product named in the arguments. On success, the order number, product
 * name and price are joined into an order string, and the Alipay PayTask pays it on a pool thread.
 * The payment's resultStatus decides which message the status text shows. The order-error and
 * payment-result callbacks check isAdded before they touch the views.
 */
package com.renrazo.dravovik.screens.purchase;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.account.GetOrderTradeNumberTask;
import com.renrazo.dravovik.screens.fragments.OlFragment;
import com.renrazo.dravovik.utility.OlAccount;

import java.util.Map;

/**
 * The store's upgrade page: "upgrade" creates an order for the standard membership on the server
 * (GetOrderTradeNumberTask), then pays it through the Alipay client. The page says whether the
 * payment went through; the membership itself comes from the server with the next sign-in.
 */
public class AliPay_StoreUpgradeFragment extends OlFragment {
    /** Argument: the product to buy; the standard membership when absent. */
    public static final String ARG_PRODUCT_ID = "product_id";

    private TextView mStatus;
    private Button mUpgrade;

    public static AliPay_StoreUpgradeFragment newInstance(Bundle args) {
        AliPay_StoreUpgradeFragment fragment = new AliPay_StoreUpgradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_upgrade, container, false);
        mStatus = (TextView) root.findViewById(R.id.store_upgrade_status);
        mUpgrade = (Button) root.findViewById(R.id.store_upgrade_button);
        mUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        return root;
    }

    private void createOrder() {
        Bundle args = getArguments();
        // Without the argument, the product id is the standard privilege constant written as a
        // decimal string. If the key is present but holds null, null is passed on.
        String productId = args != null && args.containsKey(ARG_PRODUCT_ID)
                ? args.getString(ARG_PRODUCT_ID) : Integer.toString(OlAccount.PRIVILEGE_STANDARD);
        // The button stays disabled until onError or the payment result enables it again, so
        // further taps cannot start another order in the meantime.
        mUpgrade.setEnabled(false);
        mStatus.setText(R.string.store_creating_order);
        GetOrderTradeNumberTask task = new GetOrderTradeNumberTask(getActivity().getApplicationContext(), productId);
        task.setListener(new GetOrderTradeNumberTask.OLGetOutOrderTradeNoListener() {
            @Override
            public void onError(int errCode, String msg) {
                // If the fragment is no longer added, the error is dropped and the screen is left
                // unchanged.
                if (isAdded()) {
                    mUpgrade.setEnabled(true);
                    mStatus.setText(R.string.store_order_failed);
                }
            }

            @Override
            public void onSuccess(String prodName, String orderId, String price) {
                // The server's values are joined as key=value pairs with &, in the order
                // out_trade_no, subject, total_fee, exactly as they were returned.
                pay("out_trade_no=" + orderId + "&subject=" + prodName + "&total_fee=" + price);
            }
        });
        task.execute();
    }

    private void pay(final String orderInfo) {
        new AsyncTask<Void, Void, Map<String, String>>() {
            @Override
            protected Map<String, String> doInBackground(Void... voids) {
                // payV2 blocks until the payment client returns, which is why it runs in
                // doInBackground and not on the main thread.
                return new PayTask(getActivity()).payV2(orderInfo, true);
            }

            @Override
            protected void onPostExecute(Map<String, String> result) {
                // The fragment may have been removed while the payment ran. In that case the
                // result is dropped and the views are not touched.
                if (!isAdded()) {
                    return;
                }
                mUpgrade.setEnabled(true);
                // Only a resultStatus equal to RESULT_PAID counts as paid. A cancel, a failure or
                // any other status shows the not-done message, and the button is enabled again
                // either way.
                mStatus.setText(PayTask.RESULT_PAID.equals(result.get("resultStatus"))
                        ? R.string.store_payment_done : R.string.store_payment_not_done);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
