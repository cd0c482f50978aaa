/*
 * Wraps one conversation's h model and publishes its message list to subscribers through a
 * BehaviorSubject. The constructor attaches an inner f listener. Every callback of that listener
 * calls updateSubject, so each load, send, delete, recall or update in the model emits the model's
 * full current list, with read info on sent messages refreshed first. Lifecycle and paging calls
 * go straight to the model. Sending runs the appendMessageInfo hook and then h.a. markRead reports
 * the first incoming message in the list as read to the IM HTTP API.
 */
package com.bytedance.learning.customerservicesdk.models.im;

import android.text.TextUtils;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.f;
import com.bytedance.im.core.model.h;
import com.bytedance.learning.customerservicesdk.utils.GsonUtils;
import com.bytedance.learning.customerservicesdk.models.im.common.IMConfig;
import com.bytedance.learning.customerservicesdk.models.im.common.IMManager;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMBaseContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMMarkReadItemEntity;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMMarkReadResponseEntity;
import com.bytedance.learning.customerservicesdk.models.im.interfaces.IMMessageDataSource;
import com.bytedance.learning.customerservicesdk.models.im.message.IMMessageUtils;
import com.bytedance.learning.customerservicesdk.network.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class IMMessageDataManager implements IMMessageDataSource {
  private static final String TAG = IMMessageDataManager.class.getSimpleName();

  private h mMessageModel;
  /**
   * A BehaviorSubject keeps the last emitted list, so a subscriber that arrives after a model
   * callback still gets the current messages at once.
   */
  private BehaviorSubject<List<Message>> mMessageListSubject = BehaviorSubject.create();
  /**
   * Holds the list size at the last mark-read request, so a list of the same size is not reported
   * again.
   */
  private long mLastMarkMessagesCount = 0;

  public IMMessageDataManager(String conversationId) {
    this.mMessageModel = new h(conversationId);
    this.mMessageModel.a(new IMMessageModel());
  }

  @Override
  public Subject<List<Message>> getMessageListSubject() {
    return mMessageListSubject;
  }

  @Override
  public void initMessageList() {
    this.mMessageModel.d();
  }

  @Override
  public void resume() {
    this.mMessageModel.a();
  }

  @Override
  public void stop() {
    this.mMessageModel.b();
  }

  @Override
  public void requestOlderMessage() {
    this.mMessageModel.f();
  }

  @Override
  public void requestNewerMessage() {
    this.mMessageModel.e();
  }

  @Override
  public Observable<Object> markRead() {
    // Acts on the first message not sent by the user, and only if the list size differs from the
    // last marked size. With 12 messages and mLastMarkMessagesCount at 12, no request is made and
    // the error at the end is returned.
    List<Message> messageList = this.mMessageModel.i();
    for (Message message : messageList) {
      if (!message.isSelf() && mLastMarkMessagesCount != messageList.size()) {
        // The size is recorded before the request is sent, so it stays recorded whatever the
        // request's result.
        mLastMarkMessagesCount = messageList.size();
        IMMarkReadItemEntity markReadEntity = new IMMarkReadItemEntity();
        // An empty conversation id becomes 0. Any other value is parsed with Long.valueOf, which
        // throws NumberFormatException if it is not numeric.
        markReadEntity.conversationId =
            TextUtils.isEmpty(message.getConversationId())
                ? 0
                : Long.valueOf(message.getConversationId()).longValue();
        markReadEntity.msgId = message.getMsgId();
        List<IMMarkReadItemEntity> markReadItemEntityList = new ArrayList<>();
        markReadItemEntityList.add(markReadEntity);
        // Sends a one-item JSON array with the app id. flatMap turns a response with any
        // errorItems into an error, and otherwise emits a single placeholder Object.
        return Request.instance()
            .requestData(
                IMManager.getInstance()
                    .getIMApi()
                    .markRead(GsonUtils.toJson(markReadItemEntityList), IMConfig.getIMAid(), false))
            .flatMap(
                new Function<IMMarkReadResponseEntity, ObservableSource<Object>>() {
                  @Override
                  public ObservableSource<Object> apply(IMMarkReadResponseEntity
                                                                imMarkReadResponseEntity)
                      throws Exception {
                    List<?> errorItems =
                        imMarkReadResponseEntity.errorItems;
                    if (errorItems != null && errorItems.size() > 0) {
                      return Observable.error(new Throwable("mark fail:" + errorItems));
                    } else {
                      return Observable.just(new Object());
                    }
                  }
                });
      }
    }
    // Reached when the list is empty, holds only the user's own messages, or has the same size as
    // the last mark.
    return Observable.error(new Throwable("no messages from others"));
  }

  @Override
  public boolean sendMessage(IMBaseContent imBaseContent, int msgType) {
    // Without a conversation from the model no message is built, and false tells the caller that
    // nothing was sent.
    if (this.mMessageModel.c() == null) {
      return false;
    }
    // The conversation, msgType and the content serialized to JSON by Gson go through the
    // Message.a chain to produce the message.
    Message message = new Message.a()
                          .a(this.mMessageModel.c())
                          .a(msgType)
                          .a(GsonUtils.getGson().toJson(imBaseContent))
                          .a();
    appendMessageInfo(message);
    h.a(message);
    return true;
  }

  @Override
  public boolean sendMessage(Message message) {
    // No conversation check is made here. The caller's message goes through the same hook and h.a,
    // and true is returned regardless.
    appendMessageInfo(message);
    h.a(message);
    return true;
  }

  @Override
  public Message addMessage(Message message) {
    h.b(message);
    return message;
  }

  @Override
  public Conversation getConversation() {
    return this.mMessageModel.c();
  }

  /**
   * Reads the list back from the model instead of using a callback's argument, so each emission is
   * the whole list.
   */
  public void updateSubject() {
    List<Message> messageList = mMessageModel.i();
    IMMessageUtils.updateSendMessagesReadInfo(messageList);
    mMessageListSubject.onNext(messageList);
  }

  private class IMMessageModel implements f {
    public IMMessageModel() {}

    public void onSendMessage(int code, Message message) {
      updateSubject();
    }
    public void onGetMessage(List<Message> messageList) {
      updateSubject();
    }
    public void onLoadMore(List<Message> messageList) {
      updateSubject();
    }
    public void onQueryMessage(List<Message> messageList) {
      updateSubject();
    }
    public void onDelMessage(Message message) {
      updateSubject();
    }
    public void onAddMessage(int code, Message message) {
      updateSubject();
    }
    public void onClearMessage(boolean b) {
      updateSubject();
    }
    public void onUpdateMessage(List<Message> messageList) {
      updateSubject();
    }
    public void onRecallMessage(Message message) {
      updateSubject();
    }
  }

  /**
   * An empty hook. A subclass can override it to change each outgoing message just before h.a, in
   * both sendMessage overloads.
   */
  protected void appendMessageInfo(Message message) {
    // DO NOTHING
  }
}
