/*
 * Shows two values passed in the fragment arguments under "wechat_id" and "wechat_code" and lets
 * the user copy either one to the clipboard. A third button opens an external app by its package
 * name. Views are looked up in initViews, the title is set in initToolbar and listeners are
 * attached in initActions; onFirstLoad then fills the two text views, so it relies on initViews
 * having bound them already. Each click is reported to ClickAgent. Copy clicks log an event
 * through the MyTeacherPresenter that every handler gets by casting getPresenter(); the open click
 * logs one only when the app is installed.
 */
package com.renrazo.dravovik.mine.myteacher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.utility.AppMarketUtils;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.mine.R;
import com.renrazo.dravovik.mine.presenter.MyTeacherPresenter;

@RouteFragment
public class MyTeacherFragment extends BaseFragment{
  private CommonToolbarLayout toolbar;

  private TextView wechatIdText;

  private TextView copyWechatIdButton;

  private TextView wechatCodeText;

  private TextView copyWechatCodeButton;

  private TextView submitButton;

  @NonNull
  @Override
  protected MvpPresenter createPresenter(Context context) {
    return createTeacherPresenter(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.my_teacher_fragment;
  }

  /**
   * Overrides must still return a MyTeacherPresenter, since every click handler casts getPresenter()
   * to it.
   */
  @NonNull
  protected MyTeacherPresenter createTeacherPresenter(Context context) {
    return new MyTeacherPresenter(context);
  }

  @Override
  protected void onFirstLoad(View view) {
    // getString returns null for a missing key, and TextView shows null as empty text, so an
    // absent value leaves the field blank and its copy button copies nothing.
    wechatIdText.setText(getArguments().getString("wechat_id"));
    wechatCodeText.setText(getArguments().getString("wechat_code"));
  }

  @Override
  protected void initViews(View rootView) {
    super.initViews(rootView);
    toolbar = (CommonToolbarLayout) rootView.findViewById(R.id.toolbar);
    wechatIdText = rootView.findViewById(R.id.wechat_id);
    copyWechatIdButton = rootView.findViewById(R.id.copy_wechat_id);
    wechatCodeText = rootView.findViewById(R.id.wechat_code);
    copyWechatCodeButton = rootView.findViewById(R.id.copy_wechat_code);
    submitButton = rootView.findViewById(R.id.submit_tv);
  }

  @Override
  protected void initToolbar(View rootView) {
    // This dereferences toolbar, so it depends on initViews having bound it before initToolbar is
    // called.
    toolbar.setTitle(R.string.my_teacher_title);
  }

  @Override
  protected void initActions(View rootView) {
    toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
      @Override
      public void onToolbarActionClick(int actionId) {
        // 4 is the toolbar's back action
        if (actionId == 4) {
          // handleBackPressed gets the first chance to consume the back action; the activity
          // finishes only when it returns false.
          if (!handleBackPressed()) getActivity().finish();
        }
      }
    });
    copyWechatIdButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickAgent.onClick(v);
        MyTeacherPresenter presenter = (MyTeacherPresenter) getPresenter();
        // Copies what the text view currently shows, that is, the argument value set in
        // onFirstLoad, not a fresh read of the arguments.
        presenter.copyToClipboard(wechatIdText.getText());
        presenter.logEvent("click_weixin_num");
      }
    });
    copyWechatCodeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickAgent.onClick(v);
        MyTeacherPresenter presenter = (MyTeacherPresenter) getPresenter();
        presenter.copyToClipboard(wechatCodeText.getText());
        presenter.logEvent("click_action_code");
      }
    });
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickAgent.onClick(v);
        // When the package is missing, the user only sees a toast and no event is logged; the
        // open-and-log path runs only for an installed app.
        if (!AppMarketUtils.isAppInstalled(getActivity(), "com.tencent.mm")) {
          ToastUtils.showToast(getActivity(), R.string.toast_weixin_not_install);
        } else {
          AppMarketUtils.openApp(getActivity(), "com.tencent.mm");
          MyTeacherPresenter presenter = (MyTeacherPresenter) getPresenter();
          // The event is logged after openApp is called, so it records the attempt whether or not
          // the app actually comes to the front.
          presenter.logEvent("click_goto_weixin");
        }
      }
    });
  }
}
