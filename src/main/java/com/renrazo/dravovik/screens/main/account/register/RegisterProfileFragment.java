/*
 * Completes a registration by taking a full name and a repeat of the password, then runs two tasks
 * in a row. RegisterProfileTask sends the profile fields taken from the arguments. When it
 * succeeds, LoginTask signs in with the mobile number and the confirmed password. When the login
 * succeeds, the host goes to screen 0 and the back stack is cleared. A "not logged in" result from
 * either task goes to screen 1. The arguments must carry "password", "user_id", "access_token" and
 * "mobile", because getArguments() is used here without a null check.
 */
package com.renrazo.dravovik.screens.main.account.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.account.LoginTask;
import com.renrazo.dravovik.asynctasks.account.RegisterProfileTask;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

public class RegisterProfileFragment extends UnrestrictedFragment {

    private ChangeFragment mCallback;
    private EditText mFullname;
    private EditText mConfirmPassword;
    private Button mSubmit;
    /**
     * Holds only the profile task, which the progress dialog's cancel listener cancels. The later
     * LoginTask is kept in a local variable.
     */
    private RegisterProfileTask mTask;
    /**
     * Built in submit() and dismissed by whichever callback ends the chain.
     */
    private AlertDialog mDialog;


    public RegisterProfileFragment() {
        // Required empty public constructor
    }

    public static RegisterProfileFragment newInstance (Bundle args) {
        RegisterProfileFragment fragment = new RegisterProfileFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mCallback = (com.renrazo.dravovik.screens.fragments.ChangeFragment)activity;
        }
        catch (ClassCastException e) {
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
        View rootView = inflater.inflate(R.layout.fragment_register_profile, container, false);

        capture(rootView);
        setup();

        // Reports this screen to the host as screen 5.
        mCallback.registerCurrentFragmentName(5);

        return rootView;
    }

    private void capture (View root) {
        mFullname = (EditText)root.findViewById(R.id.regprof_fullname);
        mConfirmPassword = (EditText)root.findViewById(R.id.regprof_confirm_pass);
        mSubmit = (Button)root.findViewById(R.id.regprof_submit);
    }

    private void setup () {
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
    }

    private void validateAndSubmit () {
        // Checks run one at a time, so a single tap shows at most one field error. The name is
        // checked first, then whether the confirmation is empty, then whether it matches.
        if (!S.strchk(mFullname.getText().toString())) {
            mFullname.setError(getString(R.string.fullname_is_required));
        }
        else {
            String confirmation = mConfirmPassword.getText().toString();
            if (!S.strchk(confirmation)) {
                mConfirmPassword.setError(getString(R.string.confirm_password_req));
            }
            else if (!confirmation.equals(getArguments().getString("password"))) {
                mConfirmPassword.setError(getString(R.string.password_doesnt_match));
            }
            else {
                // everything is good, submit
                submit();
            }
        }
    }

    private void submit () {
        mTask = new RegisterProfileTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                // profile information synced, user registered
                Bundle args = getArguments();
                // The confirmation text is used as the login password. Validation already proved
                // it equal to the "password" argument.
                login(args.getString("mobile"), mConfirmPassword.getText().toString());
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                // The dialog closes, but the screen stays put so the user can tap submit again.
                mDialog.dismiss();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mDialog.dismiss();
                mCallback.change(1, null, false);
            }
        });
        // One progress dialog stays up through the profile task and the login that follows. It is
        // dismissed from the login callbacks, or when the profile task fails or reports no login.
        mDialog = S.buildProgressDialog(getActivity(), getString(R.string.sync_profile_info), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Passing true lets a running profile request be interrupted.
                mTask.cancel(true);
            }
        });
        // Sends five strings in this order: user id, access token, full name, password from the
        // arguments, and the typed confirmation.
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                getArguments().getString("user_id"),
                getArguments().getString("access_token"),
                mFullname.getText().toString(),
                getArguments().getString("password"),
                mConfirmPassword.getText().toString());
    }

    private void login (String mobileTel, String password) {
        LoginTask login = new LoginTask(getActivity(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                mDialog.dismiss();

                // Navigation to screen 0 happens before killBackstack, so the home screen is shown
                // first and then the earlier registration screens are dropped.
                mCallback.change(0, null, false);
                mCallback.killBackstack();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                mDialog.dismiss();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mDialog.dismiss();
                mCallback.change(1, null, false);
            }
        });
        // Logs in with the mobile number, the password, the fixed platform string "Android" and
        // the app's version name.
        login.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                mobileTel,
                password,
                "Android",
                S.getAppVersionName(getActivity()));
    }
}
