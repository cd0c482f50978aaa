/*
 * Shows a screen where the user types an activation code and sends it to a presenter. The fragment
 * gives the base class its layout and an ActivationPresenter, then looks up the toolbar, the code
 * field and the submit view. It sets the title and back handling, and on a submit click passes the
 * trimmed input to submitCode. The click handler casts getPresenter() to ActivationPresenter, so
 * the presenter built here is the one that handler needs.
 */
package com.renrazo.dravovik.mine.activationcode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.utility.OnSingleClickListener;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.mine.R;

@RouteFragment
public class ActivationCodeFragment extends BaseFragment {
  private CommonToolbarLayout toolbar;

  private EditText codeEditText;

  private TextView submitText;

  @NonNull
  @Override
  protected MvpPresenter createPresenter(Context context) {
    // Delegates to createActivationPresenter so a subclass can supply its own presenter; whatever
    // it returns must still be an ActivationPresenter, because the submit handler casts
    // getPresenter() to that type.
    return createActivationPresenter(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activation_code_fragment;
  }

  @NonNull
  protected ActivationPresenter createActivationPresenter(Context context) {
    return new ActivationPresenter(context);
  }

  protected void onFirstVisible() {
  }

  @Override
  protected void bindViews(View rootView) {
    // 输入时控制键盘弹出来时的布局
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    // These fields must be set here (the base runs bindViews first), because initViews and
    // initActions dereference toolbar and submitText.
    toolbar = (CommonToolbarLayout) rootView.findViewById(R.id.toolbar);
    // The field is only read when submit is tapped, so the text sent is whatever it holds at that
    // moment, not at binding time.
    codeEditText = rootView.findViewById(R.id.activation_code_et);
    submitText = rootView.findViewById(R.id.submit_tv);
  }

  @Override
  protected void initViews(View rootView, Bundle savedInstanceState) {
    toolbar.setTitle(R.string.activate_code_title);
    // Any action id other than 4 falls through the check below, so other toolbar actions do
    // nothing on this screen.
    toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
      @Override
      public void onToolbarActionClick(int actionId) {
        // 4 is the toolbar's back action
        if (actionId == 4) {
          getActivity().finish();
        }
      }
    });
  }

  @Override
  protected void initActions(View rootView) {
    submitText.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        ActivationPresenter activationPresenter = (ActivationPresenter) getPresenter();
        // trim() strips surrounding whitespace, so "  AB12 " is submitted as "AB12"; an empty or
        // all-space field reaches submitCode as "" with no check here.
        activationPresenter.submitCode(ActivationCodeFragment.this.codeEditText.getText().toString().trim());
      }
    });
  }
}
