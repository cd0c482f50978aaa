/*
 * Signs a user in with a login id and password, and sends them to the other account screens. If
 * the arguments carry "mobile" and "password" values that S.strchk accepts, setup logs in at once;
 * otherwise the Login button does. doLogin checks both fields, then launchLoginTask runs LoginTask
 * on the thread pool, shows the progress bar from onPre to onFinish and on success switches
 * screens and clears the back stack through ChangeFragment. The forgot-password link and the
 * sign-up menu item pass on the typed login id as "mobile" when there is one, and pick the next
 * screen by whether it is filled.
 */
package com.renrazo.dravovik.screens.main.account;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.account.LoginTask;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

public class LoginFragment extends UnrestrictedFragment {
    public static final String LOGIN_PATH = "dravovik:main/login";

    //Callback
    private ChangeFragment mCallback;

    //Login UI elements
    private EditText mLoginId, mPassword;
    private TextView mForgot;
    private Button mLogin;
    private Button mQq, mWechat, mWeibo;
    private ProgressBar mProgress;

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment lf = new LoginFragment();
        lf.setArguments(args);
        return lf;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        try {
            // A failed cast leaves mCallback null, and onCreateView calls through it, so the
            // hosting activity has to implement ChangeFragment.
            mCallback = (ChangeFragment) a;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // capture must come first: setup may call doLogin straight away, which uses the captured
        // fields and progress bar.
        capture(rootView);
        setup();
        mCallback.registerCurrentFragmentName(1);
        return rootView;
    }

    private void capture(View root) {
        mLoginId = (EditText) root.findViewById(R.id.login_loginid);
        mPassword = (EditText) root.findViewById(R.id.login_password);
        mForgot = (TextView) root.findViewById(R.id.login_forgot_pw);
        mProgress = (ProgressBar) root.findViewById(R.id.login_progress);
        mLogin = (Button) root.findViewById(R.id.login_loginB);
        mQq = (Button) root.findViewById(R.id.login_qq);
        mWechat = (Button) root.findViewById(R.id.login_wechat);
        mWeibo = (Button) root.findViewById(R.id.login_weibo);
    }

    private void setup() {
        //If a mobile and password were passed in, login automatically
        Bundle args = getArguments();
        if (args != null) {
            String mobile = getArguments().getString("mobile");
            String password = getArguments().getString("password");
            // Automatic login needs both values; if either is rejected the screen simply waits for
            // input.
            if (S.strchk(mobile, password)) {
                doLogin(mobile, password);
            }
        }

        // One listener serves every button and branches on the view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.login_loginB:
                        doLogin(mLoginId.getText().toString(), mPassword.getText().toString());
                        break;
                    case R.id.login_forgot_pw:
                        Bundle args = new Bundle();
                        // A typed login id is sent on as "mobile" together with the
                        // change-password flag; with an empty field only the flag is sent, and a
                        // different screen is chosen.
                        args.putBoolean("change_pass", true);

                        if (S.strchk(mLoginId.getText().toString())) {
                            args.putString("mobile", mLoginId.getText().toString());
                            mCallback.change(4, args, false);
                        } else {
                            mCallback.change(3, args, false);
                        }
                        break;
                }
            }
        };
        mLogin.setOnClickListener(click);
        mForgot.setOnClickListener(click);
        mQq.setOnClickListener(click);
        mWechat.setOnClickListener(click);
        mWeibo.setOnClickListener(click);
    }

    private void doLogin(String loginId, String pass) {
        // Both checks always run, so an empty id and an empty password each get their own inline
        // error in one attempt.
        boolean proceed = true;
        if (!S.strchk(loginId)) {
            proceed = false;
            mLoginId.setError(getActivity().getString(R.string.login_mobile_req));
        }

        if (!S.strchk(pass)) {
            proceed = false;
            mPassword.setError(getActivity().getString(R.string.login_password_req));
        }

        if (proceed) launchLoginTask(loginId, pass);
    }

    private void launchLoginTask(final String loginid, final String password) {
        // The application context is captured once so the error toast does not depend on the
        // activity.
        final Context appCon = getActivity().getApplicationContext();

        AsyncListener al = new AsyncListener() {
            @Override
            public void onPre() {
                super.onPre();
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(KaiApi.ResponseV14 in) {
                // On success the screen is switched and the back stack cleared, so Back does not
                // return to the login form.
                mCallback.change(0, null, false);
                mCallback.killBackstack();
            }

            @Override
            public void onError(KaiApi.ResponseV14 in) {
                // An error with an empty message shows no toast; the progress bar is still hidden
                // in onFinish.
                if (S.strchk(in.message)) {
                    Toast.makeText(appCon, in.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mProgress.setVisibility(View.GONE);
            }
        };

        LoginTask async = new LoginTask(appCon, al);
        // Parameter order is login id, password, platform, then the app version name.
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, loginid, password, "Android", S.getAppVersionName(appCon));
        // The keyboard is closed once the request is sent, so the progress bar is not hidden
        // behind it.
        S.closeKeybord(mLogin);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_login, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sign-up passes the typed login id on as "mobile" when there is one; otherwise no
        // arguments are sent and a different screen is chosen.
        if (item.getItemId() == R.id.action_sign_up) {
            if (S.strchk(mLoginId.getText().toString())) {
                Bundle args = new Bundle();
                args.putString("mobile", mLoginId.getText().toString());
                mCallback.change(4, args, false);
            } else {
                mCallback.change(3, null, false);
            }
        }

        // The base result is returned for every item, sign-up included.
        return super.onOptionsItemSelected(item);
    }
}
