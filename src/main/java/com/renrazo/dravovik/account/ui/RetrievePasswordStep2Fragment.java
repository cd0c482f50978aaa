/*
 * Second step of password retrieval: requests an auth code, takes that code and a new password,
 * and submits them. The send button calls the presenter. updateResendCountdown, a view callback,
 * drives that button's enabled state and label. The confirm click validates the input, then calls
 * modifyPassword or resetPassword depending on login state. The outcome comes back through
 * onPasswordResetSuccess, which finishes the activity unless handleTargetSchema returns true, or
 * through onNavigateToLogin, which goes back to the password login screen.
 */
package com.renrazo.dravovik.account.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.utility.OnSingleClickListener;
import com.renrazo.base.utility.InputMethodUtils;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.R;
import com.renrazo.dravovik.account.ui.LoginActivity;
import com.renrazo.dravovik.account.presenter.RetrievePasswordStep2Presenter;
import com.renrazo.dravovik.account.view.RetrievePasswordStep2View;

public class RetrievePasswordStep2Fragment extends BaseAccountFragment implements RetrievePasswordStep2View {

    private TextView mSendAuthCodeButton;
    private EditText mAuthCodeInput;
    private EditText mNewPasswordInput;
    private TextView mConfirmButton;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Keeps the concrete type RetrievePasswordStep2Presenter, which both click handlers cast
        // getPresenter() to.
        return createStep2Presenter(context);
    }

    public static RetrievePasswordStep2Fragment newInstance(Bundle bundle) {
        RetrievePasswordStep2Fragment fragment = new RetrievePasswordStep2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    protected RetrievePasswordStep2Presenter createStep2Presenter(Context context) {
        return new RetrievePasswordStep2Presenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_retrieve_password_step2_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mSendAuthCodeButton = (TextView) view.findViewById(R.id.tv_send_auth_code);
        mAuthCodeInput = (EditText) view.findViewById(R.id.edt_auth_code);
        mNewPasswordInput = (EditText) view.findViewById(R.id.edt_password);
        mConfirmButton = (TextView) view.findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initActions(View view) {
        mSendAuthCodeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ((RetrievePasswordStep2Presenter)getPresenter()).sendAuthCode();
                // Focus moves to the new password field as soon as the request is made, without
                // waiting to see whether it succeeded.
                mNewPasswordInput.requestFocus();
            }
        });

        mConfirmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in order: empty auth code, then empty password, then length. The
                // first failure shows its toast and returns, so nothing is submitted unless all of
                // them pass.
                if (TextUtils.isEmpty(mAuthCodeInput.getText().toString().trim())) {
                    ToastUtils.showToast(getActivity(), R.string.account_auth_code_error);
                    return;
                }

                if (TextUtils.isEmpty(mNewPasswordInput.getText().toString().trim())) {
                    ToastUtils.showToast(getActivity(), R.string.password_auth_code_error);
                    return;
                }

                // Length is measured on the trimmed text, so " abc12 " becomes "abc12" with 5
                // characters and is rejected, while 6 or more pass.
                if (mNewPasswordInput.getText().toString().trim().length() < 6) {
                    ToastUtils.showToast(getActivity(), R.string.password_limit_error);
                    return;
                }

                // A logged-in user changes the password, otherwise it is reset
                if (LoginManager.getInstance().isLoggedIn()) {
                    ((RetrievePasswordStep2Presenter) getPresenter()).modifyPassword(mAuthCodeInput.getText().toString().trim(), mNewPasswordInput.getText().toString().trim());
                } else {
                    ((RetrievePasswordStep2Presenter) getPresenter()).resetPassword(mAuthCodeInput.getText().toString().trim(), mNewPasswordInput.getText().toString().trim());
                }
            }
        });
    }

    protected void afterViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void updateResendCountdown(int countDown) {
        // Zero ends the wait: the button is enabled again and shows the plain resend text. Any
        // other value, negative included, disables it and fills the number into resend_info_time,
        // e.g. 42 shows that string with 42. The isEnabled checks only skip setEnabled calls that
        // would change nothing.
        if (countDown == 0){
            if (!mSendAuthCodeButton.isEnabled()) {
                mSendAuthCodeButton.setEnabled(true);
            }
            mSendAuthCodeButton.setText(getString(R.string.resend_info));
        } else {
            if (mSendAuthCodeButton.isEnabled()) {
                mSendAuthCodeButton.setEnabled(false);
            }
            mSendAuthCodeButton.setText(getString(R.string.resend_info_time, countDown));
        }
    }

    @Override
    public void onPasswordResetSuccess() {
        InputMethodUtils.hideSoftInput(getActivity());
        // When handleTargetSchema returns true the activity stays open; otherwise it is finished.
        if (!handleTargetSchema()) {
            getActivity().finish();
        }
    }

    @Override
    public void onNavigateToLogin() {
        InputMethodUtils.hideSoftInput(getActivity());
        // Pops back to the entry tagged with PasswordLoginFragment's simple class name. In any
        // other host only the keyboard is hidden.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).popBackStackTo(PasswordLoginFragment.class.getSimpleName());
        }
    }
}
