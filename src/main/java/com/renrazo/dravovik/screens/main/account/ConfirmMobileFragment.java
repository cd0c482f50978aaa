/*
 * Collects a verification code and a password for a mobile number, either to register that number
 * or to set a new password for it. On view creation, setup reads "mobile" and "change_pass" from
 * the arguments, fills the label, wires both buttons and at once requests a code with
 * GetVerCodeTask, while a one-second Handler countdown keeps Retry disabled. Next validates both
 * fields, then runs UpdatePasswordTask in change-password mode or, once a code request has
 * succeeded, ConfirmMobileTask behind a progress dialog. Results go back to the hosting activity
 * through ChangeFragment.change, and the lifecycle callbacks cancel tasks that are still pending.
 */
package com.renrazo.dravovik.screens.main.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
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
import com.renrazo.dravovik.asynctasks.account.ConfirmMobileTask;
import com.renrazo.dravovik.asynctasks.account.GetVerCodeTask;
import com.renrazo.dravovik.asynctasks.account.UpdatePasswordTask;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmMobileFragment extends UnrestrictedFragment {
    /**
     * Set in onAttach; a failed cast leaves it null, and onCreateView then calls through it, so
     * the hosting activity has to implement ChangeFragment.
     */
    private ChangeFragment mCallback;

    //Views
    private TextView mMobile;
    private EditText mVerifyCode, mPassword;
    private Button mNext, mRetry;
    /**
     * Progress dialog shown while ConfirmMobileTask runs; both of that task's result callbacks
     * dismiss it and reset it to null so it is dismissed only once.
     */
    private AlertDialog mDialog;

    //Vars
    private boolean mCanProceed = false;
    /**
     * Read once from the "change_pass" argument; it picks the Next button label, the event sent
     * with the code request and which task Next launches.
     */
    private boolean mChangePass;

    //Countdown vars
    static final int INTERVAL_SECOND = 1000;//milliseconds
    Handler mCountdownHandler = new Handler();
    /**
     * Seconds left before Retry is enabled again; startCountdown sets it to 60 and each run of the
     * runnable lowers it by one.
     */
    int countdown;
    /**
     * Runs once a second: starting from 60 it shows 60, 59 … 1 on the ticks at 1 s through 60 s,
     * and on the tick at 61 s, with countdown at 0, restores the plain label and enables Retry.
     */
    Runnable mCountdownRunnable = new Runnable() {
        public void run() {
            try {
                if (countdown > 0) {
                    String text = getActivity().getString(R.string.action_retry_get_code_countdown);
                    mRetry.setText(String.format(text, countdown));
                    countdown--;
                    // Rescheduling only while countdown is positive ends the loop; removeCallbacks
                    // in the code-request error path stops it early.
                    if (mCountdownHandler != null) mCountdownHandler.postDelayed(this, INTERVAL_SECOND);
                } else {
                    mRetry.setText(R.string.action_retry_get_code);
                    mRetry.setEnabled(true);
                }
            } catch (NullPointerException e) {
                // A NullPointerException, such as getActivity() returning null after the fragment
                // is detached, ends the countdown because nothing is posted again.
                e.printStackTrace();
            }
        }
    };

    //Asyncs
    GetVerCodeTask mGetCode;
    ConfirmMobileTask mConfirm;
    UpdatePasswordTask mUpdatePassword;

    /**
     * The arguments must hold "mobile" and may hold "change_pass"; setup reads both keys when the
     * view is created.
     */
    public static ConfirmMobileFragment newInstance(Bundle args) {
        ConfirmMobileFragment ret = new ConfirmMobileFragment();
        ret.setArguments(args);
        return ret;
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        try {
            mCallback = (ChangeFragment) a;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_confirm_mobile, container, false);
        capture(root);
        setup();
        // capture must run before setup, because setup and the listeners it installs use the
        // captured views.
        mCallback.registerCurrentFragmentName(4);
        return root;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mGetCode != null) {
            // Cancelling with interruption stops a pending code request when the fragment leaves
            // the screen.
            mGetCode.cancel(true);
            mGetCode = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The registration and password requests are left to finish, but their listeners, which
        // need the activity, no longer run once the fragment is gone.
        if (mConfirm != null) mConfirm.cancel(false);
        if (mUpdatePassword != null) mUpdatePassword.cancel(false);
    }

    private void capture(View root) {
        mMobile = (TextView) root.findViewById(R.id.mobile_numberTV);
        mVerifyCode = (EditText) root.findViewById(R.id.mobile_verifycodeET);
        mPassword = (EditText) root.findViewById(R.id.mobile_password);
        mNext = (Button) root.findViewById(R.id.mobile_next);
        mRetry = (Button) root.findViewById(R.id.mobile_retry);
    }

    private void setup() {
        Bundle args = getArguments();

        // Without arguments there is no number to confirm, so control goes back to the activity
        // and no listeners or code request are set up.
        if (args == null) {
            mCallback.change(-1, null, false);
            Toast.makeText(getActivity().getApplicationContext(), "No arguments were supplied, cannot continue.",
                    Toast.LENGTH_LONG).show();
        } else {
            String mobile = getArguments().getString("mobile");
            mChangePass = getArguments().getBoolean("change_pass", false);

            if (mChangePass) {
                mNext.setText(R.string.submit_new_password);
            }

            setupButtonClicks(mobile);
            setMobileLabel(mobile);

            // A code is requested as soon as the screen opens; Retry sends the same request again
            // through the shared click listener.
            launchGetVerCode(mobile);
        }
    }

    private void setupButtonClicks(final String mobile) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons share one listener, so any view other than Next is treated as
                // Retry.
                if (view.getId() == R.id.mobile_next) {
                    confirmMobileNumber(mVerifyCode.getText().toString(),
                            mobile, mPassword.getText().toString());
                } else {
                    launchGetVerCode(mobile);
                }
            }
        };

        mNext.setOnClickListener(click);
        mRetry.setOnClickListener(click);
    }

    private void setMobileLabel(String mobile) {
        String label = String.format(getActivity().getString(R.string.textview_mobile_number), mobile);
        mMobile.setText(label);
    }

    /**
     * Called once you hit the next button
     */
    private void confirmMobileNumber(String vercode, String mobile, String password) {
        // && short-circuits, so an empty code skips the password check and only the code error is
        // shown until the code is filled in.
        if (verifyCode(vercode) && verifyPassword(password)) {
            if (mChangePass) {
                updatePassword(vercode, mobile, password);
            } else {
                // Registration goes ahead only after a code request has succeeded; until then Next
                // does nothing in this mode, while change-password mode never checks this flag.
                if (mCanProceed) {
                    launchConfirmMobileTask(vercode, mobile, password);
                }
            }
        }
    }

    /**
     * In addition to making sure the verification code isn't empty, also
     * update the layout explaining this
     *
     * @return True if valid
     */
    private boolean verifyCode(String vercode) {
        boolean valid = false;

        // S.strchk decides what counts as entered; a rejected code sets an inline error on the
        // field.
        if (!S.strchk(vercode)) {
            mVerifyCode.setError(getString(R.string.error_enter_vercode_to_continue));
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Verify the password is provided and
     * 6 or more characters
     *
     * @param password The password string to check
     * @return True if it's got 6 or more chars, false otherwise
     */
    private boolean verifyPassword(String password) {
        boolean valid = false;

        // Example: "abc12" (5 chars) gets the minimum-length error, while "abc123" (6 chars) is
        // accepted.
        if (!S.strchk(password)) {
            mPassword.setError(getString(R.string.password_req_to_continue));
        } else if (password.length() < 6) {
            mPassword.setError(getString(R.string.password_min_length));
        } else {
            valid = true;
        }

        return valid;
    }

    private void launchConfirmMobileTask(String vercode, final String mobile, final String password) {
        // The task is kept both in mConfirm, for onDestroy, and in a final local, for the dialog's
        // cancel listener.
        final ConfirmMobileTask confirm = mConfirm = new ConfirmMobileTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 in) {
                Bundle args = getArguments();
                try {
                    // The user id and access token are written into this fragment's own arguments
                    // bundle; if parsing fails the trace is printed and the bundle still goes
                    // forward with whatever keys were set before the failure.
                    JSONObject user = in.rawJson.getJSONObject("user");
                    args.putString("user_id", user.getString("user_id"));
                    args.putString("access_token", user.getString("access_token"));
                    args.putString("mobile", mobile);
                    args.putString("password", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                // Hands the arguments, now holding the mobile and password too, to the activity
                // for the next screen.
                mCallback.change(5, args, false);
            }

            @Override
            public void onError(KaiApi.ResponseV14 in) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }

                String toast;
                // A server message is shown unless it is just "error" in any case or padding; for
                // example " Error " trims and lowercases to "error", so the generic retry text is
                // used.
                if (S.strchk(in.message) && !in.message.trim().toLowerCase().equals("error")) {
                    toast = in.message;
                } else {
                    toast = getString(R.string.error_registering_tryagain);
                }

                Toast.makeText(getActivity().getApplicationContext(), toast, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });

        String version;
        try {
            // The app's version name is sent with the registration; "Unknown" stands in if the
            // package lookup fails.
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "Unknown";
            e.printStackTrace();
        }

        //Build the dialog, and launch the task
        mDialog = S.buildProgressDialog(getActivity(), getString(R.string.registering_with_server),
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Backing out of the progress dialog cancels the registration request with
                        // interruption.
                        confirm.cancel(true);
                    }
                });
        // Parameter order is code, mobile, password, platform, version.
        confirm.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, vercode, mobile, password, "Android", version);
    }

    /**
     * Requests a verification code for the mobile number and starts the retry countdown
     *
     * @param mobile Mobile number to confirm
     */
    private void launchGetVerCode(final String mobile) {
        mGetCode = new GetVerCodeTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 in) {
                // Only a successful code request sets this; nothing clears it again while the
                // fragment lives.
                mCanProceed = true;
            }

            @Override
            public void onError(KaiApi.ResponseV14 in) {
                String toast;
                if (S.strchk(in.message)) {
                    toast = in.message;
                } else {
                    toast = getString(R.string.error_getting_code_tryagain);
                }

                Toast.makeText(getActivity().getApplicationContext(), toast, Toast.LENGTH_LONG).show();
                mRetry.setText(R.string.action_retry_get_code);
                mRetry.setEnabled(true);

                // A failed request ends the countdown at once so Retry stays enabled instead of
                // being overwritten by the next tick.
                mCountdownHandler.removeCallbacks(mCountdownRunnable);
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });

        String event = (mChangePass) ? "2" : "1";//2 for pass change, 1 for new number
        mGetCode.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, event, mobile);
        // Retry is disabled and the countdown started right after the request is sent, without
        // waiting for its result.
        startCountdown();
    }

    /**
     * Used when a user decides to instead change their password.
     * It works the same as normal regaistration, but here we launch
     * the update password endpoint instead.
     */
    private void updatePassword(String vercode, String mobile, String password) {
        // Kept in mUpdatePassword so onDestroy can cancel it; unlike registration, no progress
        // dialog is shown.
        UpdatePasswordTask task = mUpdatePassword = new UpdatePasswordTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 in) {
                Toast.makeText(getActivity().getApplicationContext(),
                        getString(R.string.password_updated), Toast.LENGTH_LONG).show();
                // Three steps in order: switch the screen, clear the back stack, then switch
                // again, so the last screen has nothing behind it.
                mCallback.change(0, null, false);
                mCallback.killBackstack();
                mCallback.change(1, null, false);
            }

            @Override
            public void onError(KaiApi.ResponseV14 in) {
                String toast = getActivity().getString(R.string.couldnt_update_password);
                Toast.makeText(getActivity().getApplicationContext(), toast, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });
        // The new password is passed twice, in the third and fourth positions, after mobile and
        // code.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mobile, vercode, password, password);
    }

    private void startCountdown() {
        mRetry.setEnabled(false);
        countdown = 60;
        // The first tick is posted one second later, so Retry shows its countdown label from the 1
        // s mark.
        mCountdownHandler.postDelayed(mCountdownRunnable, INTERVAL_SECOND);
    }
}
