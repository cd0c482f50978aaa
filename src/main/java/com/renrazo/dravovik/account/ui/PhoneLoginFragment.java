/*
 * First step of phone login: takes an area code and a mobile number, and asks the presenter to
 * send a verification code to their combined value. When the presenter later calls openVerifyCode,
 * the fragment pushes VerifyCodeFragment onto LoginActivity, passing the number and area code as
 * separate arguments. The area code is chosen through openAreaCodePicker and comes back in
 * onAreaCodeSelected, which writes it into areaCodeView, from where both steps read it.
 */
package com.renrazo.dravovik.account.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.doraemon.utility.KeyboardUtils;
import com.renrazo.doraemon.utility.SafeClickListener;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ui.LoginActivity;
import com.renrazo.dravovik.account.callback.PhoneLoginView;
import com.renrazo.dravovik.account.conflict.PhoneLoginPresenter;
import com.renrazo.common.toast.ToastUtils;

public class PhoneLoginFragment extends BaseAccountFragment implements PhoneLoginView {

    /**
     * When PatchProxy reports isSupported for this field, the method returns the proxied result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public TextView areaCodeView;
    public EditText mobileEdit;
    private TextView nextButton;

    @Override
    public MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * initData reads the arguments without a null check, so the fragment has to be created here
     * with a non-null bundle.
     */
    public static PhoneLoginFragment newInstance(Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, null, patchRedirect, true, 30646);
        if (proxyResult.isSupported) {
            return (PhoneLoginFragment) proxyResult.result;
        }
        PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
        phoneLoginFragment.setArguments(bundle);

        return phoneLoginFragment;
    }

    /**
     * The next-button listener casts getPresenter() to PhoneLoginPresenter, so this return type
     * must be kept.
     */
    public PhoneLoginPresenter newPresenter(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 30648);
        if (proxyResult.isSupported) {
            return (PhoneLoginPresenter) proxyResult.result;
        }
        return new PhoneLoginPresenter(context);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.aj;
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30643).isSupported) return;
        super.bindViews(view);
        areaCodeView = view.findViewById(R.id.dk);
        mobileEdit = view.findViewById(R.id.zt);
        nextButton = view.findViewById(R.id.jp);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30645).isSupported) return;
        Bundle bundle = getArguments();
        // A missing or empty "extra_mobile_num" leaves the field empty.
        String mobile = bundle.getString("extra_mobile_num");
        if (!TextUtils.isEmpty(mobile)) {
            mobileEdit.setText(mobile);
        }

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initActions(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30644).isSupported) return;
        nextButton.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30639).isSupported) return;
                // Only an empty number is rejected here; its format is not checked.
                if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
                    ToastUtils.showLongToast(getActivity(), R.string.bw);
                    return;
                }

                ((PhoneLoginPresenter) getPresenter()).sendVerifyCode(areaCodeView.getText().toString() + mobileEdit.getText().toString().trim());
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });

        areaCodeView.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30640).isSupported) return;
                openAreaCodePicker();
            }
        });
    }

    /**
     * Called back through PhoneLoginView. The number and area code are both trimmed and sent as
     * separate extras, and nothing happens unless the host is LoginActivity.
     */
    @Override
    public void openVerifyCode() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30642).isSupported) return;
        if (getActivity() instanceof LoginActivity) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_mobile_num", mobileEdit.getText().toString().trim());
            bundle.putString("extra_area_code", areaCodeView.getText().toString().trim());
            ((LoginActivity) getActivity()).addFragment(VerifyCodeFragment.newInstance(bundle));
        }
    }

    @Override
    public void onAreaCodeSelected(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 30641).isSupported) return;
        // The base handling runs first, and then the chosen code is shown, which also becomes the
        // prefix for the next send.
        super.onAreaCodeSelected(code);
        areaCodeView.setText(code);
    }
}
