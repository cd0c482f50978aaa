/*
 * A process-wide singleton that starts the IM core, logs the user in and passes incoming socket
 * frames to the core. init configures the core, installs an IMClientBridge and calls login. login
 * fetches a token over HTTP and hands it to the bridge through loginClient. mIsLogin is set only
 * later, when the bridge reposts the core's init result as an IMInitResultEvent. loginClient must
 * not run before init, because it uses the bridge created there.
 */
package com.bytedance.learning.customerservicesdk.models.im.common;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.im.core.a.d;
import com.bytedance.im.core.a.f;
import com.bytedance.learning.customerservicesdk.CustomerServiceSdk;
import com.bytedance.learning.customerservicesdk.models.im.apis.IIMApi;
import com.bytedance.learning.customerservicesdk.models.im.common.event.OnReceiveImWsEvent;
import com.bytedance.learning.customerservicesdk.models.im.events.IMInitResultEvent;
import com.bytedance.learning.customerservicesdk.models.im.proto.IFrame;
import com.bytedance.learning.customerservicesdk.models.im.ws.IMChannelMsg;
import com.bytedance.learning.customerservicesdk.network.Request;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class IMManager {

  /**
   * Set only by onIMInitResult, and cleared by logout or a failed login. A successful token fetch
   * leaves it as it is.
   */
  public boolean mIsLogin;
  /**
   * Stops a second login from starting while a token request is still running.
   */
  public boolean mIsLogining;
  public String mToken;
  private Application mApplication = CustomerServiceSdk.sApplication;
  private IMClientBridge mIMClientBridge;

  public static IMManager getInstance() {
    return Holder.sInstance;
  }

  private IMManager() {
    // Registering here lets onIMInitResult and onEvent receive bus events as soon as the instance
    // exists.
    BusProvider.register(this);
  }

  private static class Holder {
    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * thread-safe.
     */
    public static final IMManager sInstance = new IMManager();
  }

  public void init() {
    // 初始化前请设置好设备ID
    if (CustomerServiceSdk.sConfig.isDebug()) {
      Logger.setLogLevel(3);
    }

    f option = new f();
    // im server address (required)
    option.f = "https://imapi.example/";
    option.j = 0;
    if (CustomerServiceSdk.sConfig.isDebug()) {
      option.a = 3;
      option.b = 1;
    }
    // connection type
    option.o = new int[] { 0, 2 };

    // enable prepare other module (optional)
    option.s = true;
    // enable sync (optional)
    option.r = 2;
    // init sdk
    d.a().a(mApplication, option);
    mIMClientBridge = new IMClientBridge();
    // set client bridge (required)
    d.a().a(mIMClientBridge);
    login();
    BusProvider.register(this);
  }

  public void login() {
    // Returns at once if a login is running or already done. Otherwise the flag stays set until
    // the observable completes or fails.
    if (mIsLogining) {
      return;
    }
    if (mIsLogin) {

      return;
    }
    mIsLogining = true;
    getLoginObservable().subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        mIsLogining = false;
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        mIsLogin = false;
        mIsLogining = false;
      }
    });
  }

  public boolean isLogin() {
    return mIsLogin;
  }

  private Observable<Object> getLoginObservable() {
    final long userId = CustomerServiceSdk.sConfig.getUserId();
    // For 0 or -1 no token request is made, and login's error handler clears both flags.
    if (userId == 0 || userId == -1) {
      return Observable.error(new Exception("user not login"));
    }
    return getToken(userId).flatMap(new Function<String, ObservableSource<Object>>() {
      @Override
      public ObservableSource<Object> apply(String token) throws Exception {
        // The token is kept for onAppTaskSwitchChange, which acts only when it is non-empty.
        mToken = token;
        loginClient(userId, token);
        return Observable.just(new Object());
      }
    });
  }

  public void loginClient(long userId, String token) {
    // The bridge gets the identity before the core call on the next line, so its getters already
    // return the new values.
    mIMClientBridge.setLoginInfo(userId, token, CustomerServiceSdk.sConfig.getDeviceId());
    com.bytedance.im.core.a.d.a().c();
  }

  public void logout() {
    // 如果登录了IM
    if (!mIsLogin) {
      return;
    }
    d.a().d();
    mIsLogin = false;
  }

  private Observable<String> getToken(long userId) {
    return Request.instance().requestData(getIMApi().requestToken(String.valueOf(userId), IMConfig.getIMAid(), false));
  }

  public IIMApi getIMApi() {
    return Request.instance().getClient(IMConfig.getIMApiHost()).create(IIMApi.class);
  }

  @Subscriber
  public void onIMInitResult(IMInitResultEvent result) {
    // Results 2 and 3 mark the user logged in and 1 marks the user logged out. Any other value
    // leaves the flag unchanged.
    if (result.result == 2
        || result.result == 3) {
      // IM登陆登陆
      mIsLogin = true;
    } else if (result.result == 1) {
      mIsLogin = false;
    }
  }

  public void onAppTaskSwitchChange(boolean isBackground) {
      // Acts only when the app returns to the foreground while logged in with a non-empty token.
      if (!isBackground && mIsLogin && !TextUtils.isEmpty(mToken)) {
        d.a().a(2, 4);
        d.a().a(0, 4);
      }
  }

  @Subscriber
  public void onEvent(OnReceiveImWsEvent event) {
    IFrame frame = event.frame;
    byte[] bytes = frame.getPayload();
    // Only frames with method 1 are decoded and passed to the core. Frames with any other method
    // are ignored.
    switch (frame.getMethod()) {
      case 1:
        //收到消息
        IMChannelMsg msg = generateIMChannelMsg(frame);
        if (msg != null) {
          d.a().a(msg.getPayloadEncoding(), msg.getPayload());
        }

        break;
      default:
        break;
    }
  }

  private IMChannelMsg generateIMChannelMsg(IFrame frame) {
    // Returns null if copying any field throws, and onEvent then drops the frame.
    IMChannelMsg msg = null;
    try {
      msg = new IMChannelMsg();
      msg.setPayloadEncoding(frame.getPayloadEncoding());
      msg.setPayloadType(frame.getPayloadType());
      msg.setMethod(frame.getMethod());
      msg.setPayload(frame.getPayload());
    } catch (Exception e) {
      msg = null;
    }

    return msg;
  }
}
