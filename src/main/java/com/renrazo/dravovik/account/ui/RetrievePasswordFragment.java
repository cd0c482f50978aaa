/*
 * Collects the phone number for password retrieval and leads on to the second step. initViews
 * binds the area code label, number field and confirm button, and initData prefills the number
 * from the arguments. The confirm click asks the presenter for an auth code. goToStep2, a view
 * callback, pushes RetrievePasswordStep2Fragment with the number and area code, but only when the
 * host is a LoginActivity. The area code label is both the control that opens the picker and the
 * only place the chosen code is read back from.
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
import com.renrazo.dravovik.account.R;
import com.renrazo.dravovik.account.ui.LoginActivity;
import com.renrazo.dravovik.account.presenter.RetrievePasswordPresenter;
import com.renrazo.dravovik.account.view.RetrievePasswordView;

public class RetrievePasswordFragment extends BaseAccountFragment implements RetrievePasswordView {

    private TextView mAreaCodeText;
    private EditText mMobileNumInput;
    private TextView mConfirmButton;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Goes through createRetrievePresenter so the presenter stays a RetrievePasswordPresenter,
        // which the confirm click relies on when it casts getPresenter().
        return createRetrievePresenter(context);
    }

    public static RetrievePasswordFragment newInstance(Bundle bundle) {
        RetrievePasswordFragment fragment = new RetrievePasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    protected RetrievePasswordPresenter createRetrievePresenter(Context context) {
        return new RetrievePasswordPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_retrieve_password_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mAreaCodeText = (TextView) view.findViewById(R.id.area_code);
        mMobileNumInput = (EditText) view.findViewById(R.id.edt_mobile_num);
        mConfirmButton = (TextView) view.findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
        // Only a non-empty "extra_mobile_num" prefills the field; a missing key (null) or an empty
        // string leaves the field as the layout set it.
        String mobileNum = getArguments().getString("extra_mobile_num");
        if (!TextUtils.isEmpty(mobileNum)) {
            mMobileNumInput.setText(mobileNum);
        }
    }

    @Override
    protected void initActions(View view) {
        mConfirmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only a blank number is rejected, after trimming, so spaces alone show the error
                // toast and send nothing. Otherwise the request gets the untrimmed area code text
                // joined to the trimmed number with no separator, e.g. "+1" and " 5550100 " become
                // "+15550100", and the keyboard is hidden only after that call.
                if (TextUtils.isEmpty(mMobileNumInput.getText().toString().trim())) {
                    ToastUtils.showToast(getActivity(), R.string.account_mobile_num_error);
                    return;
                }
                ((RetrievePasswordPresenter)getPresenter()).requestAuthCode(mAreaCodeText.getText().toString() + mMobileNumInput.getText().toString().trim());
                InputMethodUtils.hideSoftInput(getActivity());
            }
        });

        mAreaCodeText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openAreaCodePicker();
            }
        });
    }

    @Override
    public void goToStep2() {
        if (getActivity() instanceof LoginActivity) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_mobile_num", mMobileNumInput.getText().toString().trim());
            // Unlike the request, the area code is trimmed here, and the number uses the same key
            // that initData reads.
            bundle.putString("extra_area_code", mAreaCodeText.getText().toString().trim());
            ((LoginActivity) getActivity()).addFragment(RetrievePasswordStep2Fragment.newInstance(bundle));
        }
    }

    @Override
    protected void onAreaCodeSelected(String areaCode) {
        super.onAreaCodeSelected(areaCode);
        // The label's text is what both the confirm click and goToStep2 read later, so setting it
        // here carries the selection to both.
        mAreaCodeText.setText(areaCode);
    }

    protected void afterViewCreated(View view, Bundle savedInstanceState) {

    }
}
