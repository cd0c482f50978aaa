/*
 * Drives a screen that binds or rebinds the user's mobile number. onCreate reads the launch
 * arguments, and the title, texts and container visibility are then derived from loginType,
 * carsiFlag and carsiEnabled. Codes go out through SmsCodeSender instances, and bindMobile submits
 * through accountApi along one of four paths chosen from pendingVerify, the rebind type and
 * carsiFlag. State is shared across steps: mobileTicket comes from sendMobileCode, verifyTicket
 * comes from captcha input, and pendingVerify is set by onError and cleared by verifyMobileCode.
 * Callbacks check that the view is still attached before they touch it.
 */
package com.renrazo.dravovik.account.conflict;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.sdk.account.f.a.m;
import com.renrazo.base.event.MobileBindEvent;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.AccountManager2;
import com.renrazo.dravovik.account.api.ConflictUserRequest;
import com.renrazo.dravovik.account.api.ConflictUserResponse;
import com.renrazo.dravovik.account.api.job.AccountApi;
import com.renrazo.dravovik.account.callback.AccountView;
import com.renrazo.dravovik.account.carsi.AccountEventTracker;
import com.renrazo.dravovik.account.carsi.CaptchaSender;
import com.renrazo.dravovik.account.carsi.CarsiAccountManager;
import com.renrazo.dravovik.account.carsi.CarsiLoginHelper;
import com.renrazo.dravovik.account.carsi.SmsCodeSender;
import com.renrazo.dravovik.entities.UserDetailConverter;
import com.renrazo.dravovik.model.nano.ReqOfBindCARSIRole;
import com.renrazo.dravovik.model.nano.RespOfBindCARSIRole;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.network.NetRequestProxy;
import com.renrazo.common.toast.ToastUtils;
import com.ss.android.messagebus.BusProvider;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The presenter is itself the listener for primaryHelper, so its own onTick, onSuccess and onError
 * further down handle the codes sent by verifyMobileCode.
 */
public class AccountBindPresenter extends AuthPresenter<AccountView> implements SmsCodeSender.SmsCodeListener {

  private String openUrl;
  public String enterFrom;
  /**
   * Filled from the k field of a successful sendMobileCode response. loginMobileWithTicket and
   * verifyMobileCode later pass it back, and it stays null until that call succeeds.
   */
  public String mobileTicket;
  /**
   * Holds the last captcha input. It is kept across submits, so later loginMobileWithCode and
   * loginMobileWithTicket calls resend it until it is replaced.
   */
  public String verifyTicket;

  /**
   * Read from the "type" argument and 0 when that argument is absent. Value 1 makes isRebindType()
   * true, 2 selects other subtitle and button texts, and anything else falls to the defaults.
   */
  private int loginType;

  /**
   * When true, the next bindMobile call goes to checkAccountConflict instead of any login path.
   */
  private boolean pendingVerify;

  private SmsCodeSender primaryHelper;

  /**
   * Its results go to verifyListener instead of this presenter, so its ticks update the voice-code
   * button rather than the send-code button.
   */
  private SmsCodeSender secondaryHelper;

  public CaptchaSender dialogHelper;

  public com.bytedance.sdk.account.api.f accountApi;

  /**
   * Taken from the "carsi" argument with false as default. It selects bindMobileWithProfile in
   * bindMobile and code type 24 in getCodeType.
   */
  private Boolean carsiFlag;
  private String carsiProfileKey;
  /**
   * Starts true and is set false once sendMobileCode succeeds. That switches isCarsiMode() off, so
   * the texts and visibility fall back to the plain rebind variants.
   */
  public Boolean carsiEnabled = true;

  /**
   * The context must be a FragmentActivity, or the cast for CaptchaSender throws
   * ClassCastException. verifyListener is a field initializer, and those run before the
   * constructor body whatever their position in the class, so it is already non-null when
   * secondaryHelper is built.
   */
  public AccountBindPresenter(Context context) {
    super(context);
    accountApi = com.bytedance.sdk.account.b.e.b(getContext());
    dialogHelper = new CaptchaSender((FragmentActivity) context);
    primaryHelper = new SmsCodeSender(context, accountApi, dialogHelper, this);
    secondaryHelper = new SmsCodeSender(context, accountApi, dialogHelper, verifyListener);

  }

    /**
     * arguments must be non-null. Call this before any getter, since loginType, carsiFlag and
     * oldPhoneNum are only set here. Strings read without a default stay null when their key is
     * absent.
     */
    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        enterFrom = arguments.getString("enter_from");
        openUrl = arguments.getString("open_url");
        loginType = arguments.getInt("type");
        carsiProfileKey = arguments.getString("carsi_login_profile_key");
        carsiFlag = arguments.getBoolean("carsi", false);
        oldPhoneNum = arguments.getString("old_phone_num", "");
    }

  private String oldPhoneNum;
  /**
   * Created on the first requestChangeMobile call and reused on every later call.
   */
  private com.bytedance.sdk.account.api.b.c changeMobileCallback;


  public boolean isRebindType() {
    return 1 == loginType;
  }

  public String getTitle() {
      // Rebind screens get one title and every other loginType gets the other; carsi mode does not
      // change the title.
      return getContext().getString(isRebindType() ? R.string.fe : R.string.e8);
  }


  public String getDescription() {
    // The carsi check must come first: isCarsiMode() implies isRebindType(), so checking the
    // rebind case first would hide the carsi text.
    if (isCarsiMode()) {
      return getContext().getString(R.string.q4);
    }
     if(isRebindType()){
       return getContext().getString(R.string.fe);
     }
    return getContext().getString(R.string.e8);
  }

  public String getSubtitle() {
    if (isCarsiMode()) {
      // Keeps the format argument non-null, so the formatted text never shows the word "null".
      if (oldPhoneNum == null) {
        oldPhoneNum = "";
      }
      return getContext().getString(R.string.b9, oldPhoneNum);
    }
    // Worked cases: loginType 1 with carsiEnabled true gives b9; loginType 1 after a successful
    // sendMobileCode gives b7; loginType 2 gives b0; loginType 0 gives b3.
    if (isRebindType()) {
      return getContext().getString(R.string.b7);
    }
        if (loginType == 2) {
            return getContext().getString(R.string.b0);
        }
        return getContext().getString(R.string.b3);
    }

  public String getButtonText() {
    // Uses the same branch order as getSubtitle, so the button text always matches the subtitle
    // variant.
    if (isCarsiMode()) {
      return getContext().getString(R.string.b_);
    }
    if (isRebindType()) {
      return getContext().getString(R.string.b8);
    }
        if (loginType == 2) {
            return getContext().getString(R.string.b1);
        }
        return getContext().getString(R.string.b5);
    }

  public void updateViewVisibility(View changePContainer, View bindResContainer,
      View bindReqContainer) {
    // If any of the three views is null, nothing is changed, so a partly inflated layout keeps its
    // current visibility.
    if (changePContainer == null || bindResContainer == null || bindReqContainer == null) {
      return;
    }
    // The two states are exact opposites: carsi mode shows the change and request containers and
    // hides the result one, and the other mode does the reverse.
    if (isCarsiMode()) {
      changePContainer.setVisibility(View.VISIBLE);
      bindReqContainer.setVisibility(View.VISIBLE);
      bindResContainer.setVisibility(View.GONE);
    } else {
      changePContainer.setVisibility(View.GONE);
      bindReqContainer.setVisibility(View.GONE);
      bindResContainer.setVisibility(View.VISIBLE);
    }
  }

  public boolean isCarsiMode() {
    // True only for loginType 1 while carsiEnabled is still true; refreshContent after
    // sendMobileCode is what lets the view pick up the change.
    return isRebindType() && carsiEnabled;
  }



  /**
   * Runs after the change-mobile request succeeds. It shows the exception view, then asks
   * secondaryHelper for code type 22 without the flag set, and verifyListener hides the exception
   * view again on success or error.
   */
  public void finishChangeMobile() {
    if (hasMvpView()) {
      getMvpView().showExceptionView();
    }
    secondaryHelper
        .requestCode(22, false);
  }

    public void requestChangeMobile() {
        // Only rebind screens can start a change; for other loginType values this returns before
        // touching the view.
        if (!isRebindType()) {
            return;
        }
        getMvpView().showExceptionView();
        if (changeMobileCallback == null) {
            changeMobileCallback = new com.bytedance.sdk.account.api.b.c() {
                @Override
                public void e(com.bytedance.sdk.account.api.a.b_2 response) {
                    // Forwards the generic response by cast to the typed overload, which would
                    // throw ClassCastException if another response type arrived.
                    a((com.bytedance.sdk.account.api.d.c) response);
                }

                public void a(com.bytedance.sdk.account.api.d.c c) {
                    if (getMvpView() != null && !getMvpView().isFinishingOrDetached()) {
                        getMvpView().hideExceptionView();
                        // finishChangeMobile runs only while the view is attached, so a detached
                        // screen never triggers the follow-up code request.
                        finishChangeMobile();
                    }
                }

                @Override
                public void a(com.bytedance.sdk.account.api.d.c c, int i) {
                    if (getMvpView() != null && !getMvpView().isFinishingOrDetached()) {
                        getMvpView().hideExceptionView();
                        getMvpView().showTipDialog();
                    }
                }
            };
        }
        // Passes null for the first and fourth arguments and the two fixed scene strings, with the
        // shared callback.
        accountApi.a(null, "change_mobile", "change_mobile_without_old_mobile", null, changeMobileCallback);
    }

  public void sendMobileCode(String mobileNumber) {
    // The loading state is cleared only in the two callbacks below, and only while the view is
    // attached.
    getMvpView().showLoading();
    //发送验证码
    accountApi.a(mobileNumber, 22, true, new com.bytedance.sdk.account.f.b.a.k() {
      @Override
      public void e(com.bytedance.sdk.account.api.a.b_2 response) {
        a((com.bytedance.sdk.account.api.a.f) response);
      }

      public void a(com.bytedance.sdk.account.api.a.f c) {
        // Stored before the attach check, so the ticket is kept even when the screen is finishing.
        mobileTicket = c.k;
        if (getMvpView() != null && !getMvpView().isFinishingOrDetached()) {
          // Clearing carsiEnabled before refreshContent makes the getters and updateViewVisibility
          // compute the non-carsi variants on refresh.
          carsiEnabled = false;
          getMvpView().refreshContent();
          getMvpView().hideLoading();
        }
      }

      @Override
      public void a(com.bytedance.sdk.account.api.a.f response, int error) {
        if (getMvpView() != null && !getMvpView().isFinishingOrDetached()) {
          getMvpView().hideLoading();
          // A non-empty text in response.g marks the input as wrong and shows that text; otherwise
          // only the generic by string is shown.
          if (response != null && !TextUtils.isEmpty(response.g)) {
            getMvpView().showInputError();
            ToastUtils.showToast(getContext(), response.g);
          } else {
            ToastUtils.showToast(getContext(), R.string.by);
          }
        }
      }
    });
  }


    public void verifyMobileCode(String mobileNumber) {
        // Clearing the flag here means a later bindMobile goes to the login paths unless onError
        // sets the flag again.
        pendingVerify = false;
        if (hasMvpView()) {
            getMvpView().showExceptionView();
        }
        // Sends with getCodeType() and the stored mobileTicket through primaryHelper, so the
        // results arrive in this presenter's own onTick, onSuccess and onError.
        primaryHelper.sendCodeWithOptions(mobileNumber, getCodeType(), false, mobileTicket);
    }

    private SmsCodeSender.SmsCodeListener verifyListener = new SmsCodeSender.SmsCodeListener() {
        @Override
        public void onTick(int seconds) {
            if (hasMvpView() && !getMvpView().isFinishingOrDetached()) {
                getMvpView().updateVoiceCodeButton(seconds);
            }
        }

        @Override
        public void onSuccess(com.bytedance.sdk.account.api.a.d<m> response) {
            if (hasMvpView() && !getMvpView().isFinishingOrDetached()) {
                getMvpView().hideExceptionView();
            }
        }

        @Override
        public void onError(com.bytedance.sdk.account.api.a.d<m> response, int error) {
            if (hasMvpView() && !getMvpView().isFinishingOrDetached()) {
                getMvpView().hideExceptionView();
                // Reads response.g directly, so this branch relies on a non-null response.
                if (!TextUtils.isEmpty(response.g)) {
                    ToastUtils.showToast(getContext(), response.g);
                } else {
                    ToastUtils.showToast(getContext(), R.string.adz);
                }
            }
        }

        @Override
        public void onCaptchaRequired(com.bytedance.sdk.account.api.a.d<m> response,
                                      String captcha) {

        }
    };

    /**
     * Each call builds a new sender with its own listener and keeps no reference to it. Ticks
     * update the send-code button, and either result hides the exception view.
     */
    public void sendCodeForBinding(String mobileNumber) {
        // 发送普通绑定短信
        SmsCodeSender sender = new SmsCodeSender(getContext(), accountApi, dialogHelper,
                new SmsCodeSender.SmsCodeListener() {
                    @Override
                    public void onTick(int seconds) {
                        if (hasMvpView()) {
                            getMvpView().updateSendCodeButton(seconds);
                        }
                    }

                    @Override
                    public void onSuccess(com.bytedance.sdk.account.api.a.d<m> response) {
                        if (getMvpView() != null && !getMvpView().isFinishingOrDetached()) {
                            getMvpView().hideExceptionView();
                        }
                    }

                    @Override
                    public void onError(com.bytedance.sdk.account.api.a.d<m> response,
                                        int error) {
                        if (getMvpView() != null && !getMvpView().isFinishingOrDetached()) {
                            getMvpView().hideExceptionView();
                            if (!TextUtils.isEmpty(response.g)) {
                                ToastUtils.showToast(getContext(), response.g);
                            } else {
                                ToastUtils.showToast(getContext(), R.string.adz);
                            }
                        }
                    }

                    @Override
                    public void onCaptchaRequired(com.bytedance.sdk.account.api.a.d<m> response,
                                                  String captcha) {

                    }
                });
        // Sends code type 26, the same value checkAccountConflict puts in its request.
        sender.sendCode(mobileNumber,
                26);
    }

  /**
   * The four overridden entry points all cast and funnel into the two typed a overloads below;
   * start() launches the request once the callback is attached.
   */
  private void checkAccountConflict(final String mobileNumber, String code, final String areaCode) {
    ConflictUserRequest request = new ConflictUserRequest(26, mobileNumber, code);
    AccountApi.checkConflict(getContext(), request, new com.bytedance.sdk.account.j() {
      @Override
      public void a(com.bytedance.sdk.account.api.a.b_2 response, int error) {
        a((ConflictUserResponse) response, error);
      }

      @Override
      public void a(com.bytedance.sdk.account.api.a.d response, int error) {
        a((ConflictUserResponse) response, error);
      }

      @Override
      public void d(com.bytedance.sdk.account.api.a.d response) {
        a((ConflictUserResponse) response);
      }

      @Override
      public void e(com.bytedance.sdk.account.api.a.b_2 response) {
        a((ConflictUserResponse) response);
      }

      public void a(ConflictUserResponse response) {
        // A finishing or detached view stops all handling, including hiding the exception view.
        if (getMvpView() == null || getMvpView().isFinishingOrDetached()) {
          return;
        }
        if (hasMvpView()) {
          getMvpView().hideExceptionView();
        }
        // Only a response carrying a JSON body can open the conflict page; otherwise the exception
        // view is hidden and nothing else happens.
        if (response != null && response.k != null && response.k.responseJson != null) {
          JSONObject result = response.k.responseJson;
          // open the conflict page with the conflicting account's details
          try {
            // A missing data or conflict_user object throws JSONException, which the empty catch
            // swallows, so the conflict page is then simply not opened.
            JSONObject data = result.getJSONObject("data");
            JSONObject conflictUser = data.getJSONObject("conflict_user");
            // The whole response JSON is passed on as a string, not only the conflict_user object.
            String conflictString = result.toString();
            String ticket = data.optString("ticket");
            Bundle bundle = new Bundle();
            bundle.putString("conflict_user_id", conflictUser.optString("user_id"));
            bundle.putString("ticket", ticket);
            bundle.putString("mobile", mobileNumber);
            bundle.putString("area_code", areaCode);
            bundle.putString("conflict_user_string", conflictString);
            Intent intent = IntentRouter.INSTANCE.buildIntent(getContext(), "//account/conflict_first");
            intent.putExtras(bundle);
            getMvpView().startForResult(intent);
          } catch (Exception ignored) {
          }
        }
      }

      public void a(ConflictUserResponse response, int error) {
        if (hasMvpView()) {
          getMvpView().hideExceptionView();
        }
        // Error 1202 shows aq, 1203 shows ap, and every other code, including 0, shows the generic
        // by text as a long toast.
        if (error == 1202) {
          ToastUtils.showLongToast(getContext(),
              getContext().getResources().getString(R.string.aq));
        } else if (error == 1203) {
          ToastUtils.showLongToast(getContext(),
              getContext().getResources().getString(R.string.ap));
        } else {
          ToastUtils.showLongToast(getContext(),
              getContext().getResources().getString(R.string.by));
        }
      }
    }).start();
  }

  /**
   * authCallback, mobileLoginCallback and carsiCallback are each created on first use and reused,
   * so their captcha handlers read pendingMobile and pendingCode instead of captured parameters.
   */
  public com.bytedance.sdk.account.f.b.a.c authCallback;
  public com.bytedance.sdk.account.f.b.a.b_2 mobileLoginCallback;
  /**
   * Set by carsiCallback on success before the role bind, so that bindCarsiCallback can read the
   * affiliation from authResponse.k.o.
   */
  public com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.a_2> authResponse;


  //调用绑定手机号
  public void bindMobile(final String mobileNumber, final String code, final String areaCode) {
    if (hasMvpView()) {
      getMvpView().showExceptionView();
    }
    // The order of checks decides the path. pendingVerify wins over everything. With it false,
    // loginType 1 goes to loginMobileWithTicket. With carsiFlag also true, a loginType 0 screen
    // goes to bindMobileWithProfile, and otherwise to loginMobileWithCode.
    if (pendingVerify) {
      checkAccountConflict(mobileNumber, code, areaCode);
    } else if (isRebindType()) {
      loginMobileWithTicket(mobileNumber, code);
    } else if (carsiFlag) {
      bindMobileWithProfile(mobileNumber, code, carsiProfileKey);
    } else {
      loginMobileWithCode(mobileNumber, code);
    }
  }

  public Callback<RespOfBindCARSIRole> bindCarsiCallback = new Callback<RespOfBindCARSIRole>() {
    @Override
    public void onResponse(
        Call<RespOfBindCARSIRole> call, SsResponse<RespOfBindCARSIRole> response) {
      // Without a stored authResponse there is no affiliation to parse, so the response is ignored
      // and the exception view stays shown.
      if (getMvpView() == null || getMvpView().isFinishingOrDetached() || authResponse == null) {
        return;
      }
      if (hasMvpView()) {
        getMvpView().hideExceptionView();
      }
      if (response == null || !response.isSuccessful()) {
        ToastUtils.showToast(getContext(), R.string.f8);
        return;
      }
      // The affiliation is parsed again from the stored auth response, then saved and tracked
      // before the user detail is reloaded.
      String identity = CarsiAccountManager.INSTANCE.parseAffiliation(authResponse.k.o);
      CarsiLoginHelper.INSTANCE.saveAffiliation(identity);
      AccountEventTracker.Tracker.trackCarsiLoginSucceed(identity);

      // Refreshes the cached user entity so that later screens see the new role.
      loadUserDetail();
      ToastUtils.showToast(getContext(), R.string.f7);
    }

    @Override
    public void onFailure(
        Call<RespOfBindCARSIRole> call, Throwable throwable) {
      // Failure closes the screen when the context is an Activity; a non-Activity context only
      // gets the toast.
      ToastUtils.showToast(getContext(), R.string.f8);
      if (getContext() instanceof Activity) {
        ((Activity) getContext()).finish();
      }
    }
  };

  private void bindMobileWithProfile(String mobileNumber, String code, String profileKey) {

    // Built once. Its success path doesn't check the view, because the view check happens later in
    // bindCarsiCallback once the role bind returns.
    if (carsiCallback == null) {
      carsiCallback = new com.bytedance.sdk.account.f.b.a.a_2() {

        @Override
        public void e(com.bytedance.sdk.account.api.a.b_2 response) {
          d((com.bytedance.sdk.account.api.a.d) response);
        }

        @Override
        public void d(com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.a_2> c) {
          authResponse = c;
          //调用绑定acc的身份
          String identity = CarsiAccountManager.INSTANCE.parseAffiliation(c.k.o);
          ReqOfBindCARSIRole postBody = new ReqOfBindCARSIRole();
          // The role is sent as the decimal string of the number that identityToType returns for
          // the parsed identity.
          postBody.setRole(String.valueOf(CarsiAccountManager.INSTANCE.identityToType(identity)));
          CarsiAccountManager.INSTANCE.bindCarsiRole2(postBody, bindCarsiCallback);
        }

        @Override
        public void a(
            com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.a_2> response,
            int error) {

          if (getMvpView() == null || getMvpView().isFinishingOrDetached()) {
            return;
          }
          if (hasMvpView()) {
            getMvpView().hideExceptionView();
          }
          if (response != null && !TextUtils.isEmpty(response.g)) {
            getMvpView().showInputError();
            ToastUtils.showToast(getContext(), response.g);
          } else {
            ToastUtils.showToast(getContext(), R.string.a0e);
          }
        }
      };
    }
    HashMap<String, String> map = new HashMap<>();
    // "24" matches the value getCodeType() returns when carsiFlag is set.
    map.put("code_type", "24");
    map.put("profile_key", profileKey);
    // Sends empty strings for the two middle arguments and the profile key in the extra map.
    accountApi.a(mobileNumber, code, "", "", map, carsiCallback);
  }


  private com.bytedance.sdk.account.f.b.a.a_2 carsiCallback;

  /**
   * The last submitted mobile and code, kept in fields so the shared captcha handlers resubmit the
   * values of the latest call, not those of the call that first created the callback.
   */
  private String pendingMobile;
  private String pendingCode;


  private void loginMobileWithCode(final String mobileNumber, final String code) {
    pendingMobile = mobileNumber;
    pendingCode = code;
    if (mobileLoginCallback == null) {
      mobileLoginCallback = new com.bytedance.sdk.account.f.b.a.b_2() {
        @Override
        public void e(com.bytedance.sdk.account.api.a.b_2 response) {
          d((com.bytedance.sdk.account.api.a.d) response);
        }

        @Override
        public void d(com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.b_2> c) {
          if (getMvpView() == null || getMvpView().isFinishingOrDetached()) {
            return;
          }
          if (hasMvpView()) {
            getMvpView().hideExceptionView();
          }
          // When the response's c flag is false, the only visible effect is the hidden exception
          // view; the screen stays open with no toast.
          if (!c.c) {
            return;
          }
          ToastUtils.showToast(getContext(), R.string.a0f);
          // Only this path saves the mobile into AccountManager2 and tracks a bind result; the
          // ticket path does neither.
          AccountManager2.getInstance().setMobile(pendingMobile);
          BusProvider.post(new MobileBindEvent());
          AccountEventTracker.Tracker.trackBindResult(true, "mobile", enterFrom);
          if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
          }
        }

        @Override
        public void a(
            com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.b_2> c, final int error) {
          if (getMvpView() == null || getMvpView().isFinishingOrDetached()) {
            return;
          }
          // Tracked before the view is touched, but after the attach check, so failures on a
          // detached screen are not tracked.
          AccountEventTracker.Tracker.trackBindResult(false, "mobile", enterFrom);
          if (hasMvpView()) {
            getMvpView().hideExceptionView();
          }
          if (c != null && !TextUtils.isEmpty(c.g)) {
            getMvpView().showInputError();
            ToastUtils.showToast(getContext(), c.g);
          } else {
            ToastUtils.showToast(getContext(), R.string.a0e);
          }
        }

        @Override
        public void a(com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.b_2> c,
            String info) {
          // The captcha answer is stored in verifyTicket and resubmitted through the same
          // callback, so a second captcha demand opens the dialog again.
          dialogHelper.showCaptcha(info, c.g, getCodeType(), new CaptchaSender.CaptchaListener() {
            @Override
            public void onCaptchaInput(String userInput) {
              verifyTicket = userInput;
              accountApi.a(pendingMobile, pendingCode, userInput, 0, mobileLoginCallback);
            }
          });
        }
      };
    }
    // verifyTicket is null until a captcha has been answered, and otherwise holds the last answer.
    accountApi.a(mobileNumber, code, verifyTicket, 0, mobileLoginCallback);
  }


  /**
   * Same flow as loginMobileWithCode, but it also passes mobileTicket from sendMobileCode, and its
   * captcha retry passes it again.
   */
  private void loginMobileWithTicket(final String mobileNumber, final String code) {
    pendingMobile = mobileNumber;
    pendingCode = code;
    if (authCallback == null) {
      authCallback = new com.bytedance.sdk.account.f.b.a.c() {
        @Override
        public void e(com.bytedance.sdk.account.api.a.b_2 response) {
          d((com.bytedance.sdk.account.api.a.d) response);
        }

        @Override
        public void d(com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.c> c) {
          if (getMvpView() == null || getMvpView().isFinishingOrDetached()) {
            return;
          }
          if (hasMvpView()) {
            getMvpView().hideExceptionView();
          }
          // When the response's c flag is false, the method returns without a toast or finish, as
          // in loginMobileWithCode.
          if (!c.c) {
            return;
          }
          ToastUtils.showToast(getContext(), R.string.a0f);
          BusProvider.post(new MobileBindEvent());
          if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
          }
        }

        @Override
        public void a(
            com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.c> c,
            int error) {
          if (getMvpView() == null || getMvpView().isFinishingOrDetached()) {
            return;
          }
          if (hasMvpView()) {
            getMvpView().hideExceptionView();
          }
          if (c != null && !TextUtils.isEmpty(c.g)) {
            getMvpView().showInputError();
            ToastUtils.showToast(getContext(), c.g);
          } else {
            ToastUtils.showToast(getContext(), R.string.a0e);
          }
        }

        @Override
        public void a(com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.c> c,
            String info) {
          dialogHelper.showCaptcha(info, c.g, getCodeType(), new CaptchaSender.CaptchaListener() {
            @Override
            public void onCaptchaInput(String userInput) {
              verifyTicket = userInput;
              accountApi.a(pendingMobile, pendingCode, userInput, mobileTicket, authCallback);
            }
          });
        }
      };
    }
    accountApi.a(mobileNumber, code, verifyTicket, mobileTicket, authCallback);
  }

  private int getCodeType() {
    // carsiFlag is checked before the rebind type. carsiFlag true gives 24 for any loginType;
    // otherwise loginType 1 gives 20 and all others give 8.
    if (carsiFlag) {
      return 24;
    }
    if (isRebindType()) {
      return 20;
    }
    return 8;
  }

  @Override
  public void onDestroy() {
    // Stops both kept helpers' countdowns so that no tick reaches the view after the presenter is
    // destroyed.
    super.onDestroy();
    primaryHelper.stopCountdown();
    secondaryHelper.stopCountdown();
  }

  @Override
  public void onTick(int seconds) {
    if (hasMvpView()) {
      getMvpView().updateSendCodeButton(seconds);
    }
  }

  @Override
  public void onSuccess(com.bytedance.sdk.account.api.a.d<m> response) {
    if (hasMvpView()) {
      getMvpView().hideExceptionView();
    }
  }

  @Override
  public void onError(com.bytedance.sdk.account.api.a.d<m> response, int error) {
    // A finishing screen ignores the error completely, leaving pendingVerify unchanged.
    if (getMvpView() == null || getMvpView().isFinishingOrDetached()) {
      return;
        }
        if (hasMvpView()) {
            // Error 1057 splits on the entry source. A "huawei" entry gets showExitDialog(), while others set
            // pendingVerify and get sendCode(). Error 1039 gets showConfirmDialog(). Any other code shows the server
            // message, or the generic text when that message is empty.
            if (response.e == 1057) {
                if (isHuawei()) {
                    getMvpView().hideExceptionView();
                    getMvpView().showExitDialog();
                } else {
                    // Setting the flag before asking the view to send a code makes the next
                    // bindMobile go to checkAccountConflict. The exception view stays shown on
                    // this branch.
                    pendingVerify = true;
                    getMvpView().sendCode();
                }
            } else if (response.e == 1039) {
                getMvpView().hideExceptionView();
                getMvpView().showConfirmDialog();
            } else {
                getMvpView().hideExceptionView();
                if (response.k != null && !TextUtils.isEmpty(response.k.l)) {
                    ToastUtils.showToast(getContext(), response.k.l);
                } else {
                    ToastUtils.showToast(getContext(), R.string.adz);
                }
            }
        }
    }

  @Override
  public void onCaptchaRequired(com.bytedance.sdk.account.api.a.d<m> response, String captcha) {
  }

    public boolean isHuawei() {
        // Exact, case-sensitive match; a null enterFrom gives false because the literal is the
        // receiver.
        return "huawei".equals(enterFrom);
    }

  /**
   * Queues the user-detail request built from the current entity. The result is handled only by
   * userDetailCallback, which is independent of the view.
   */
  private void loadUserDetail() {
    NetRequestProxy.INSTANCE.enqueue(ApiFactory.getEzClientApi()
            .getUserDetail(UserDetailConverter.UserEntityConverter.currentEntity()),
        userDetailCallback);
  }

  private Callback<RespOfUserDetail> userDetailCallback = new Callback<RespOfUserDetail>() {
    @Override
    public void onResponse(Call<RespOfUserDetail> call, SsResponse<RespOfUserDetail> response) {
      // The stored user entity is replaced only by a successful response with a non-null body;
      // failures and empty bodies leave it unchanged.
      if (response != null && response.isSuccessful() && response.body() != null) {
        AccountManager2.getInstance()
            .setUserEntity(UserDetailConverter.UserEntityConverter.fromResponse(response.body()));
      }
    }

    @Override
    public void onFailure(Call<RespOfUserDetail> call, Throwable t) {
    }
  };

}
