/*
 * Lets the user redeem a voucher code in two server steps: onClick validates the text and starts
 * checkVoucher, whose success dialog shows the server's message and offers redeemVoucher. A
 * successful redeem calls attemptReauth, which starts ReAuthService and waits for its finished
 * broadcast before it reports the outcome and resets the host's screens. The single mDialog field
 * holds whichever dialog is on screen, progress or alert, and each callback dismisses it before
 * replacing it, so the steps rely on running in this order.
 */
package com.renrazo.dravovik.screens.main.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.account.CheckVoucherTask;
import com.renrazo.dravovik.asynctasks.account.RedeemVoucherTask;
import com.renrazo.dravovik.services.ReAuthService;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

public class RedeemFragment extends Fragment implements View.OnClickListener {
    EditText mVoucherCode;
    Button mSubmit;
    android.app.AlertDialog mDialog;

    private com.renrazo.dravovik.screens.fragments.ChangeFragment mCallback;

    public static RedeemFragment newInstance(Bundle bundle) {
        RedeemFragment out = new RedeemFragment();
        out.setArguments(bundle);
        return out;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (com.renrazo.dravovik.screens.fragments.ChangeFragment) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_redeem, container, false);
        capture(root);
        setup();
        mCallback.registerCurrentFragmentName(28);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubmit.setOnClickListener(null);
    }

    private void capture(View root) {
        mVoucherCode = (EditText) root.findViewById(R.id.redeem_code_et);
        mSubmit = (Button) root.findViewById(R.id.redeem_submit);
    }

    private void setup() {
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String voucher = mVoucherCode.getText().toString();
        if (S.strchk(voucher)) {
            checkVoucher(voucher);
        } else {
            mVoucherCode.setError(getString(R.string.enter_voucher_to_redeem));
        }
    }

    private void checkVoucher(final String voucher) {
        Context appCon = getActivity().getApplicationContext();
        CheckVoucherTask check = new CheckVoucherTask(appCon, new com.renrazo.dravovik.asynctasks.AsyncListener() {
            // A successful check does not redeem anything; the server message is shown, and the
            // redeem starts only from the positive button.
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                mDialog.dismiss();
                mDialog = new android.app.AlertDialog.Builder(getActivity())
                        .setMessage(response.message)
                        .setPositiveButton(R.string.action_redeem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redeemVoucher(voucher);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }

            // The error dialog is not cancelable, so only its OK button closes it.
            @Override
            public void onError(KaiApi.ResponseV14 response) {
                mDialog.dismiss();
                mDialog = new android.app.AlertDialog.Builder(getActivity())
                        .setMessage(response.message)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(false)
                        .show()
                ;
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mDialog.dismiss();
                mCallback.change(1, null, false);
            }
        });
        // The progress dialog is created and shown before the task starts, so every listener
        // callback finds mDialog set when it dismisses it.
        mDialog = progressDialog(R.string.checking_voucher);
        mDialog.show();
        check.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, voucher);
    }

    /**
     * Replaces mDialog with a new progress dialog, since the check step's onSuccess already
     * dismissed the old one. On success this dialog stays open until the reauth broadcast arrives.
     */
    private void redeemVoucher(String voucher) {
        Context appCon = getActivity().getApplicationContext();
        RedeemVoucherTask redeem = new RedeemVoucherTask(appCon, new com.renrazo.dravovik.asynctasks.AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                attemptReauth();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                mDialog.dismiss();
                mDialog = new android.app.AlertDialog.Builder(getActivity())
                        .setMessage(response.message)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mDialog.dismiss();
                mCallback.change(1, null, false);
            }
        });
        mDialog = progressDialog(appCon.getString(R.string.redeeming_voucher));
        mDialog.show();
        redeem.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, voucher);
    }

    /**
     * The receiver is registered before ReAuthService is started, so a broadcast sent right away
     * is still received.
     */
    private void attemptReauth() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(getActivity());
        bm.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters at once, so each call handles exactly one broadcast, and returns
                // early if the fragment has lost its activity.
                bm.unregisterReceiver(this);
                if (getActivity() == null) {
                    return;
                }
                Bundle b = intent.getBundleExtra("bundle");
                // A result of 0 counts as success; any other value shows the reauth error dialog.
                // Either way the host then changes screen with code 0 and clears its back stack.
                int result = b.getInt("result");
                // close the progress dialog before possibly showing the error dialog
                mDialog.dismiss();
                if (result == 0) {
                    Toast.makeText(getActivity(), R.string.voucher_redeem_success, Toast.LENGTH_LONG).show();
                } else {
                    mDialog = new android.app.AlertDialog.Builder(getActivity())
                            .setMessage(R.string.error_reauth_voucher)
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(false)
                            .show();
                }
                mCallback.change(0, null, false);
                mCallback.killBackstack();
            }
        }, new IntentFilter("dravovik.broadcasts.REAUTH_FINISHED"));
        getActivity().startService(new Intent(getActivity(), ReAuthService.class));
    }

    /**
     * The int overload resolves the string resource and then builds the same dialog, which tapping
     * outside does not close.
     */
    private ProgressDialog progressDialog(int msgId) {
        return progressDialog(getActivity().getString(msgId));
    }
    private ProgressDialog progressDialog(String msg) {
        ProgressDialog out = new ProgressDialog(getActivity());
        out.setCanceledOnTouchOutside(false);
        out.setMessage(msg);
        return out;
    }
}
