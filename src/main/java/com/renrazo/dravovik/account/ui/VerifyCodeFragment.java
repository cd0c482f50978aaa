/*
 * Shows the number that got the code and lets the user resend it or submit it, handing both to
 * MobileLoginPresenter. The presenter reports back through onCountdownTick and onLogin. initData
 * writes to mobileView, so bindViews must have run first. The click handlers set up in initActions
 * read the mobile and areaCode that initData stored.
 */
package com.renrazo.dravovik.account.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.doraemon.utility.KeyboardUtils;
import com.renrazo.doraemon.utility.SafeClickListener;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.callback.LoginCallback;
import com.renrazo.dravovik.account.conflict.MobileLoginPresenter;
import com.renrazo.dravovik.entities.UserEntity;

/**
 * The code step of a phone number login: the number (extra_mobile_num, extra_area_code) got a
 * code; the user types it, or has it sent again once the countdown ends, and signs in.
 */
public class VerifyCodeFragment extends BaseAccountFragment implements LoginCallback {

    private String mobile;
    private String areaCode;
    private TextView mobileView;
    private EditText codeEdit;
    private TextView resendButton;
    private TextView loginButton;

    /**
     * The bundle becomes the arguments unchanged, so the caller must put extra_mobile_num and
     * extra_area_code in it.
     */
    public static VerifyCodeFragment newInstance(Bundle bundle) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter(Context context) {
        // Both buttons cast getPresenter() to MobileLoginPresenter, so the presenter created here
        // must stay that type.
        return new MobileLoginPresenter(context);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.account_verify_code_fragment;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        mobileView = view.findViewById(R.id.verify_code_mobile);
        codeEdit = view.findViewById(R.id.verify_code_input);
        resendButton = view.findViewById(R.id.verify_code_resend);
        loginButton = view.findViewById(R.id.verify_code_login);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Missing arguments or keys give empty strings rather than null. For example, arguments
        // holding only extra_area_code "+86" make the label read "+86 " and send an empty number.
        mobile = bundle == null ? "" : bundle.getString("extra_mobile_num", "");
        areaCode = bundle == null ? "" : bundle.getString("extra_area_code", "");
        mobileView.setText(areaCode + " " + mobile);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        codeEdit.requestFocus();
    }

    @Override
    public void initActions(View view) {
        // Resend uses the areaCode and mobile read in initData. Whether the button can be tapped
        // is set by onCountdownTick.
        resendButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ((MobileLoginPresenter) getPresenter()).sendVerifyCode(areaCode, mobile);
            }
        });
        loginButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                String code = codeEdit.getText().toString().trim();
                // The code is trimmed first, so a blank or whitespace-only entry stops here with a
                // long toast and sends nothing.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLongToast(getActivity(), R.string.ao);
                    return;
                }
                ((MobileLoginPresenter) getPresenter()).loginWithVerifyCode(areaCode, mobile, code);
                // The keyboard is hidden once the login request has started, whatever its result
                // turns out to be.
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Only a count of zero enables resending. For example, 42 disables the button and shows
        // R.string.a80 formatted with 42, while 0 enables it and shows R.string.a7z.
        resendButton.setEnabled(seconds == 0);
        resendButton.setText(seconds == 0 ? getString(R.string.a7z) : getString(R.string.a80, seconds));
    }

    @Override
    public void onLogin(UserEntity entity) {
        // A null entity leaves the page open. The activity closes only while the fragment is
        // attached and the activity is not already finishing.
        if (entity != null && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
