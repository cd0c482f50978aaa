package com.renrazo.dravovik.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.renrazo.base.SchemaHandler;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.common.dialog.LoadingDialog;
import com.renrazo.doraemon.utility.KeyboardUtils;
import com.renrazo.dravovik.account.presenter.AccountPresenter;
import com.renrazo.dravovik.account.view.AccountView;

/**
 * Shared loading dialog and area code picker flow for account screens that use an
 * AccountPresenter.
 */
public abstract class BaseAccountFragment<P extends AccountPresenter> extends BaseFragment<P> implements AccountView {
    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // Created once, on first use, and reused after that.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity());
        }
        this.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        // Does nothing if showLoading never ran.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 1 is the area code picker
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Data is read without a null check, so an OK result for request 1 must carry an
            // intent. AreaCodeListFragment always sends one.
            String areaCode = data.getStringExtra("area_code");
            // An empty or missing code keeps the current area code.
            if (!TextUtils.isEmpty(areaCode)) {
                onAreaCodeSelected(areaCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void openAreaCodePicker() {
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(IntentRouter.buildIntent(getContext(), "//account/areacode"), 1);
    }

    protected void onAreaCodeSelected(String areaCode) {
    }

    /** Whether the page is gone or going: no activity, or one that is finishing. */
    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Called by the login pages once they have opened the CARSI or another platform's sign-in
     * page: the keyboard goes, the page stays to take the code that comes back.
     */
    protected void onCarsiLoginOpened() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    protected void onPlatformLoginOpened() {
        onCarsiLoginOpened();
    }

    /**
     * Opens the page the account page was opened for ("target_schema" in its arguments), once its
     * job is done; false when there is none.
     */
    protected boolean handleTargetSchema() {
        String target = getArguments() == null ? null : getArguments().getString("target_schema");
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        SchemaHandler.openSchema(getContext(), target);
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    /** Called by the login pages when they come back to the front, before their own onResume. */
    protected void onFragmentResume() {
    }
}
