/*
 * Handles a phone number change that is confirmed with an SMS verification code. setup reads the
 * new number from the "mobile" argument, shows it, and at once requests a code with
 * GetVerCodeTask. That request starts a 60-second countdown that keeps the Retry button disabled.
 * The countdown state is shared by countdown, mCountdownHandler and mCountdownRunnable. Tapping
 * Next with a non-empty code runs UpdateMobileTask behind a cancellable progress dialog, and on
 * success the number is saved into OlAccount. onStop cancels any code request still in flight.
 */
package com.renrazo.dravovik.screens.main.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.account.GetVerCodeTask;
import com.renrazo.dravovik.asynctasks.account.UpdateMobileTask;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.S;

public class ChangePhoneFragment extends UnrestrictedFragment {

    /**
     * Delay in milliseconds between countdown ticks.
     */
    static final int INTERVAL_SECOND = 1000;

    // References.
    private AlertDialog mDialog;
    private ChangeFragment mCallback;
    private EditText mVerifyCode;
    private EditText mPassword;
    private TextView mMobile;
    private Button mRetry;
    private Button mNext;
    private boolean mChangePass;
    /**
     * Holds the most recent code request so onStop can cancel it; each launchGetVerCode call
     * replaces it.
     */
    GetVerCodeTask mGetCode;

    // Keep track of the countdown.
    int countdown;
    Handler mCountdownHandler = new Handler();
    Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Worked trace: startCountdown sets 60, so the ticks show 60, 59 … 1, one per
                // second, lowering countdown each time. The tick after the one showing 1 sees 0,
                // restores the caption and enables Retry, about 61 seconds after the start.
                if(countdown > 0) {
                    // Set text on button.
                    String buttonLabel =
                            getActivity().getString(R.string.action_retry_get_code_countdown);
                    mRetry.setText(String.format(buttonLabel, countdown));
                    --countdown;
                    // Call the handler again.
                    if(mCountdownHandler != null) {
                        mCountdownHandler.postDelayed(this, INTERVAL_SECOND);
                    }
                } else {
                    // Reset the button caption.
                    mRetry.setText(R.string.action_retry_get_code);
                    mRetry.setEnabled(true); // button can be pushed.
                }
            } catch(NullPointerException e) {
                // Catches the case where a tick runs after the fragment is detached and
                // getActivity() returns null.
                e.printStackTrace();
            }
        }
    };

    private boolean mCanProceed = false;

    public static ChangePhoneFragment newInstance(Bundle args) {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (ChangeFragment) activity;
        } catch(ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); // Add menu options in Activity.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_mobile, container, false);
        capture(rootView);
        setup();
        // Reports the value 27 to the host each time the view is created.
        mCallback.registerCurrentFragmentName(27);
        return rootView;
    }

    // Cancel any pending verification code request when the fragment stops.
    @Override
    public void onStop() {
        super.onStop();
        if(mGetCode != null) {
            // Cancels with interruption and drops the reference, so a later onStop does not cancel
            // it again.
            mGetCode.cancel(true);
            mGetCode = null;
        }
    }

    //
    //---------------------------- Initialization methods ----------------------------
    //

    private void capture (View root) {
        mMobile = (TextView) root.findViewById(R.id.mobile_numberTV);
        mVerifyCode = (EditText) root.findViewById(R.id.mobile_verifycodeET);
        mPassword = (EditText) root.findViewById(R.id.mobile_password);
        mNext = (Button) root.findViewById(R.id.mobile_next);
        mRetry = (Button) root.findViewById(R.id.mobile_retry);
    }

    private void setup() {
        // We need the arguments to get the number.
        if(getArguments() == null) {
            // Without arguments there is no number, so the host is asked to change with -1 and a
            // toast explains why.
            mCallback.change(-1, null, false);
            Toast.makeText(getActivity().getApplicationContext(),
                    "No arguments were supplied, cannot continue.", Toast.LENGTH_LONG).show();
        } else {
            // The value may be null. Next only proceeds when S.strchk accepts both it and the
            // code, but the first code request is sent regardless.
            String mobileNumber = getArguments().getString("mobile");
            // Setup text.
            setupButtonClicks(mobileNumber);
            setMobileLabel(mobileNumber);
            // Force this particular fragment to hide properties used by others.
            mPassword.setVisibility(View.GONE);
            // Get the verification code.
            launchGetVerCode(mobileNumber);
        }
    }

    private void setupButtonClicks(final String mobile) {
        mNext.setText(R.string.action_change_number);

        // One listener serves both buttons and tells them apart by id: mobile_next submits the
        // change, and any other id, here only mRetry, requests a new code.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.mobile_next) { // Send the new phone number off to get changed.
                    String vercode = mVerifyCode.getText().toString();
                    if(verifyCode(vercode) && S.strchk(mobile)) {
                        launchModPhoneTask(vercode, mobile);
                    }
                } else { // Get and send another verification code to mobile service provider.
                    launchGetVerCode(mobile);
                }
            }
        };

        mNext.setOnClickListener(click);
        mRetry.setOnClickListener(click);
    }

    private void setMobileLabel(String mobile) {
        mMobile.setText(String.format(getActivity().getString(R.string.textview_mobile_number),
                mobile));
    }

    //
    //---------------------------- Input verification ------------------------------
    //

    private boolean verifyCode(String code) {
        boolean result = false;
        // On rejection the error appears on the code field and false is returned, so the click
        // does nothing more.
        if(!S.strchk(code)) {
            mVerifyCode.setError(getString(R.string.error_enter_vercode_to_continue));
        } else {
            result = true;
        }
        return result;
    }

    //
    //--------------------------- AsyncTask methods ---------------------------------
    //

    private void launchModPhoneTask(String vercode, final String mobile) {
        // The callbacks below use this application context for the account and toasts rather than
        // calling getActivity() again.
        final Context appCon = getActivity().getApplicationContext();
        final UpdateMobileTask update = new UpdateMobileTask(appCon, new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) { // If everything good, set account.
                // Stores the new number in the local account only after the server accepts it,
                // then calls change(-1, null, false) on the host twice.
                OlAccount acct = OlAccount.get(appCon);
                acct.phone(mobile);
                mCallback.change(-1, null, false);
                mCallback.change(-1, null, false);
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                Toast.makeText(appCon, response.message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                // Asks the host to change with the value 1 when the server reports the user is not
                // logged in.
                mCallback.change(1, null, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // mDialog is assigned below before executeOnExecutor, so it is set by the time the
                // task can finish.
                mDialog.dismiss();
            }
        });

        // Allow the user to cancel this request.
        mDialog = S.buildProgressDialog(getActivity(), getString(R.string.updating_mobile_number),
                new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing the progress dialog by cancel also cancels the update task.
                update.cancel(true);
            }
        });

        // Arguments are passed as code then number. The thread pool lets this run alongside other
        // tasks instead of queuing on the serial default executor.
        update.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, vercode, mobile);
    }

    private void launchGetVerCode(String mobile) {

        mGetCode = new GetVerCodeTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                mCanProceed = true; // the verification code was sent.
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                // If we get an error, show the message.
                String s = S.strchk(response.message) ? response.message :
                        getString(R.string.error_getting_code_tryagain);
                // Falls back to the generic retry text when S.strchk rejects the server's message.
                Toast.makeText(getActivity().getApplicationContext(), s, Toast.LENGTH_LONG).show();
                // Reset button / countdown stuff because of the error.
                mRetry.setText(R.string.action_retry_get_code);
                mRetry.setEnabled(true);
                // Removing the pending tick keeps a running countdown from later overwriting the
                // restored caption or disabling nothing it should.
                mCountdownHandler.removeCallbacks(mCountdownRunnable); // kill off the countdown.
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });

        String useCase = "3"; // use case type for changing number.
        mGetCode.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, useCase, mobile);

        // The countdown starts as soon as the request is queued, not on success; onError is what
        // stops it early.
        startCountdown();
    }

    //
    //--------------------------- Utility methods --------------------------------
    //

    private void startCountdown() {
        // Retry stays disabled, still showing its previous text, until the first tick one second
        // later sets the countdown label.
        mRetry.setEnabled(false);
        countdown = 60;
        mCountdownHandler.postDelayed(mCountdownRunnable, INTERVAL_SECOND);
    }

}
