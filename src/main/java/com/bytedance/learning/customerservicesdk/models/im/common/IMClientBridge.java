/*
 * Implements the IM core's a_2 callbacks for this SDK. It returns the login identity stored by
 * setLoginInfo and turns outgoing socket commands into Frame objects, which it posts on the
 * message bus as OnSendImWsEvent. It forwards HTTP requests to IMHttpManager and reposts init
 * results and local pushes as bus events. The identity fields stay at their defaults, 0 and null,
 * until IMManager.loginClient calls setLoginInfo, just before its next core call.
 */
package com.bytedance.learning.customerservicesdk.models.im.common;

import com.bytedance.im.core.a.a_2;
import com.bytedance.im.core.a.c;
import com.bytedance.im.core.a.g;
import com.bytedance.im.core.internal.queue.a.a;
import com.bytedance.im.core.internal.queue.a.b;
import com.bytedance.im.core.internal.queue.e;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.CustomerServiceSdk;
import com.bytedance.learning.customerservicesdk.models.im.common.event.OnSendImWsEvent;
import com.bytedance.learning.customerservicesdk.models.im.events.IMInitResultEvent;
import com.bytedance.learning.customerservicesdk.models.im.events.IMLocalPushEvent;
import com.bytedance.learning.customerservicesdk.models.im.http.IMHttpManager;
import com.bytedance.learning.customerservicesdk.models.im.proto.Frame;
import com.ss.android.messagebus.BusProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class IMClientBridge implements a_2 {

  private static final String TAG = IMClientBridge.class.getSimpleName();
  private static final MediaType BINARY = MediaType.parse("application/vnd.okhttp.websocket+binary");
  private long mUid;
  private String mToken;
  private String mDeviceId;

  @Override
  public long getUid() {
    return mUid;
  }

  @Override
  public String getToken() {
    return mToken;
  }

  @Override
  public String getDeviceId() {
    return mDeviceId;
  }

  @Override
  public boolean isWsConnected() {
    // Socket state is read from the SDK config and is not tracked here.
    return CustomerServiceSdk.sConfig.isWsConnected();
  }

  @Override
  public void send(int cmd, long reqId, String payloadEncoding, byte[] payload) {
    Map<String, String> headers = new HashMap<>();
    // cmd and reqId also go into string headers, with reqId under the key seq_id.
    headers.put("cmd", String.valueOf(cmd));
    headers.put("seq_id", String.valueOf(reqId));
    try {
      Frame frame = new Frame();
      frame.headers = headers;
      frame.service = CustomerServiceSdk.sConfig.getServiceId();
      // This is the same method value that IMManager.onEvent treats as a received message.
      frame.method = 1;
      frame.seqid = reqId;
      frame.payload = payload;
      frame.logId = 0;
      frame.payloadType = "pb";
      frame.payloadEncoding = payloadEncoding;
      // Any exception while building or posting the frame is dropped, so the caller gets no
      // failure signal.
      BusProvider.post(new OnSendImWsEvent(frame));
    } catch (Exception e) {
    }
  }

  @Override
  public void onTokenInvalid(int code) {}

  @Override
  public Map<String, String> getRequestCommonHeader() {
    return null;
  }

  @Override
  public void onGlobalPulling(int status, int code) {}

  @Override
  public com.bytedance.im.core.a.b getExtendMsgHandler() {
    return null;
  }

  @Override
  public c getFtsProxy() {
    return null;
  }

  @Override
  public void onIMInitResult(int code, int result) {
    // Only the result is forwarded. IMManager.onIMInitResult sets its login flag from it.
    BusProvider.post(new IMInitResultEvent(result));
  }

  @Override
  public void onIMInitPageResult(int status, long start, long end) {}

  @Override
  public void onPullMsg(int status, int code) {}

  @Override
  public void onLocalPush(List<Message> list) {
    BusProvider.post(new IMLocalPushEvent(list));
  }

  @Override
  public boolean canShowConversation(Conversation conversation) {
    return true;
  }

  @Override
  public g needRetryManually(e requestResult) {
    return null;
  }

  @Override
  public void sendHttp(b requestModel, a callback) {
    IMHttpManager.inst().enqueue(requestModel, callback);
  }

  /**
   * Stores the values that getUid, getToken and getDeviceId return, exactly as given and without
   * checks.
   */
  public void setLoginInfo(long uid, String token, String mDeviceId) {
    mUid = uid;
    mToken = token;
    this.mDeviceId = mDeviceId;
  }
}
