/*
 * A base chat-room screen that waits for the IM login, then shows, sends and marks read the
 * messages of one conversation. onCreate gives up if the SDK is not set up, registers for bus
 * events, and either calls onImReady straight away or starts a login with a 5-second timeout
 * notice. onImReady runs directly, or later from onIMInitResult, and is left to subclasses.
 * messageDataSource is only set through the protected setMessageDataSource, and until then most
 * actions do nothing because of null checks. Mark-read calls are debounced through the main-thread
 * uiHandler. Every Rx subscription goes into disposables, and onDestroy disposes them all along
 * with pending handler callbacks.
 */
package com.bytedance.learning.customerservicesdk.containers.im.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.MessageListController;
import com.bytedance.learning.customerservicesdk.AppConfig;
import com.bytedance.learning.customerservicesdk.utils.MessageContentEncoder;
import com.bytedance.learning.customerservicesdk.utils.PermissionUtils;
import com.bytedance.learning.customerservicesdk.containers.base.ActivityPresenter;
import com.bytedance.learning.customerservicesdk.containers.im.listeners.ChatInputListener;
import com.bytedance.learning.customerservicesdk.containers.im.models.ImageParams;
import com.bytedance.learning.customerservicesdk.containers.im.views.ChatRoomView;
import com.bytedance.learning.customerservicesdk.containers.im.views.MessageViewListener;
import com.bytedance.learning.customerservicesdk.containers.im.views.OnVerticalScrollListener;
import com.bytedance.learning.customerservicesdk.models.im.common.IMManager;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMBaseContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMImageContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMTextContent;
import com.bytedance.learning.customerservicesdk.models.im.events.IMInitResultEvent;
import com.bytedance.learning.customerservicesdk.models.im.interfaces.IMMessageDataSource;
import com.bytedance.learning.customerservicesdk.upload.ImageUploader;
import com.bytedance.learning.customerservicesdk.upload.UploadUrlHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.ttuploader.TTImageInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ChatRoomActivity extends ActivityPresenter<ChatRoomView> {

    private static final String TAG = "ChatRoomActivity";

    /**
     * Request codes that tell the permission callback apart from the image-picker result.
     */
    private static final int REQUEST_READ_STORAGE = 53;
    private static final int REQUEST_PHOTO = 1;

    private IMManager imManager;
    private IMMessageDataSource messageDataSource;
    private Handler uiHandler;
    /**
     * Set once login is known to be done, so that onImReady is not triggered a second time by a
     * later init event.
     */
    private boolean imLoggedIn;

    /**
     * Every subscription added here is disposed in onDestroy.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    /**
     * Text from the "auto_message" intent extra, sent once after the data source is set.
     */
    private String autoMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already built the presenter view, but returning here skips bus
        // registration and creating uiHandler. onDestroy therefore checks uiHandler for null.
        if (!AppConfig.isInitialized()) {
            Logger.w(TAG, "onCreate(): CustomerService not inited, return");
            finish();
            return;
        }

        autoMessage = getIntent().getStringExtra("auto_message");

        imManager = IMManager.getInstance();
        BusProvider.register(this);
        presenter.addScrollListener(scrollListener);
        // This main-thread handler runs the delayed auto message, the delayed onImReady and the
        // debounced mark-read task.
        uiHandler = new Handler(Looper.getMainLooper());

        if (!imManager.isLogin()) {
            imLoggedIn = false;
            Logger.d(TAG, "onCreate():  IMLoginInit not done");
            // Observed on the main thread because the callback touches views. onIMInitResult
            // disposes it, so the timeout notice only shows if no accepted init result arrives
            // within 5 seconds.
            loginTimeoutSubscription = Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       Logger.d(TAG, "onCreate():  wait IMLoginInit timeout");
                                       presenter.showLoginTimeout();
                                   }
                               }
                    );
            disposables.add(loginTimeoutSubscription);
            // The timer is subscribed before login() starts, so loginTimeoutSubscription is
            // already set when an init result comes in.
            imManager.login();
        } else {
            imLoggedIn = true;
            // im登录成功后，执行自己的后续操作
            onImReady();
        }
        // Each display update restarts the 500 ms mark-read delay instead of marking read at once.
        presenter.setMessagesDisplayListener(new MessageViewListener.MessagesDisplayListener() {
            @Override
            public void onMessagesDisplayUpdated(List<Message> messages) {
                Logger.d(TAG, "onMessagesDisplayUpdated()");
                // 对将要显示的消息做标记已读操作
                scheduleMarkRead();
            }
        });
    }


    /**
     * Reaching the top asks for an older page and shows the loading indicator, but only once a
     * data source exists. Dragging the list hides the keyboard.
     */
    private RecyclerView.OnScrollListener scrollListener = new OnVerticalScrollListener() {
        @Override
        public void onScrolledToTop() {
            if (messageDataSource != null) {
                Logger.d(TAG, "onScrolledToTop()");
                messageDataSource.requestOlderMessage();
                presenter.setLoadingMore(true);
            }
        }

        @Override
        public void onScrolledToBottom() {
            IMMessageDataSource source = messageDataSource;
        }

        @Override
        public void onScrollDown() {
            // Scrolling down clears the loading-more indicator shown by onScrolledToTop.
            presenter.setLoadingMore(false);
            super.onScrollDown();
        }

        @Override
        public void onScrollUp() {
            super.onScrollUp();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                AppConfig.ImageLoader.hideKeyboard(ChatRoomActivity.this);
            }
        }
    };

    private Disposable loginTimeoutSubscription;  // 超时订阅

    /**
     * Called on the main thread, either directly in onCreate or 300 ms after an accepted init
     * event.
     */
    protected abstract void onImReady();

    @Override
    protected void onResume() {
        super.onResume();
        // Null until setMessageDataSource runs, so resuming before IM is ready does nothing.
        if (messageDataSource != null) {
            messageDataSource.resume();
            // 需要放在messageDataSource初始化之后执行，在执行过程中有使用messageDataSource
            scheduleMarkRead();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (messageDataSource != null) {
            messageDataSource.stop();
            // 需要放在messageDataSource初始化之后执行，在执行过程中有使用messageDataSource
            scheduleMarkRead();
        }
    }


    @Override
    protected void onDestroy() {
        // Must come before super.onDestroy, because the base class clears presenter there.
        // presenter exists even when onCreate returned early, since the constructor created it.
        presenter.release();
        if (uiHandler != null) {
            // Cancels any pending mark-read, auto message or delayed onImReady, so none of them
            // run on a destroyed activity.
            uiHandler.removeCallbacksAndMessages(null);
        }
        for (Disposable disposable: disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }


    @Override
    protected Class getPresenterClass() {
        return ChatRoomView.class;
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();
        // The focus callback checks presenter for null because onDestroy may already have cleared
        // it.
        presenter.setChatInputListener(new ChatInputListener() {
            @Override
            public void onSendClicked(View view) {
                sendInputText();
            }

            @Override
            public void onImageClicked(View view) {
                checkStoragePermission();
            }

            @Override
            public void onPanelClicked(View view) {
                presenter.refreshInputState();
            }

            @Override
            public void onBackClicked(View view) {
                onBackPressed();
            }

            @Override
            public void onInputFocusChanged(View view, boolean hasFocus) {
                if (presenter == null) {
                    return;
                }
                presenter.refreshInputState();
            }
        });
        // Views are initialised only after the input listener is in place.
        presenter.initViews();
    }

    /**
     * dataSource must not be null, since it is used at once. The order is: initialise the list,
     * resume, subscribe to list updates, then queue any auto message.
     */
    protected void setMessageDataSource(IMMessageDataSource dataSource) {
        messageDataSource = dataSource;
        messageDataSource.initMessageList();
        messageDataSource.resume();

        subscribeMessages();

        // 如果发送自动消息
        if (!TextUtils.isEmpty(autoMessage)) {
            // The auto message is sent 100 ms later, after the subscription above is in place.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendTextMessage(autoMessage);
                }
            }, 100);
        }
    }


    @Subscriber
    public void onIMInitResult(IMInitResultEvent event) {
        Logger.d(TAG, "onIMInitResult(): result = " + event.result + " ,mIsIMLoginAlready = " + imLoggedIn);
        if (!imLoggedIn) { // 如果已经登录成功了，就不需要再处理一遍
            // Only result codes 2 and 3 count as ready. Any other code leaves imLoggedIn false, so
            // a later event can still trigger onImReady.
            if (event.result == 2
                    || event.result == 3) {
                if (null != loginTimeoutSubscription) {
                    loginTimeoutSubscription.dispose();
                }
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onImReady();
                    }
                }, 300);
                // Set at once rather than in the delayed runnable, so a second event within the
                // 300 ms window does not post onImReady again.
                imLoggedIn = true;
            }
        }
    }


    private void subscribeMessages() {

        Logger.d(TAG, "subscribeMessages");
        if (messageDataSource == null) {
            return;
        }
        // Each emission is the full list passed to showMessages. Errors are only logged and end
        // this subscription.
        Disposable disposable = messageDataSource.getMessageListSubject().subscribe(new Consumer<List<Message>>() {
            @Override
            public void accept(List<Message> messages) throws Exception {
                Logger.d(TAG, "subscribeMessages：" + messages);
                presenter.showMessages(messages);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.w(TAG, "subscribeMessages throwable:" + throwable.getMessage());
            }
        });
        disposables.add(disposable);
    }

    private void sendInputText() {
        // Sending hides the loading indicator even when the input is empty. Empty or null text is
        // ignored and the input field stays as it is.
        presenter.setLoadingMore(false);
        final String text = presenter.getInputText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        sendTextMessage(text);
        // The input is cleared only after the send has been handed off.
        presenter.setInputText("");
    }

    private void sendTextMessage(String text) {
        IMTextContent imTextContent = new IMTextContent();
        imTextContent.setText(text);

        if (messageDataSource != null) {
            // Text messages use type code 7. The message is built only when a data source exists,
            // because createMessage reads its conversation.
            Message message = buildMessage(imTextContent, 7);
            messageDataSource.sendMessage(message);
        }
    }



    // region 选择照片

    private void checkStoragePermission() {
        // If read access is already granted, the picker opens straight away. Otherwise read and
        // write access are requested together under REQUEST_READ_STORAGE.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_READ_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_READ_STORAGE) {
            // Only the first result, the read permission, is checked. An empty result array, such
            // as from an interrupted request, falls through to the fallback request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
              PermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The pick comes back through onActivityResult under REQUEST_PHOTO.
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored before the request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            Uri uri = data.getData();
            if (uri == null) {
                Logger.e(TAG, "onActivityResult() uri is null when select image, return");
                return;
            }
            ImageParams params = buildImageParams2(uri);
            if (params == null) {
                Logger.e(TAG, "onActivityResult() photoParam is null, return");
                return;
            }
            sendImageMessage2(params);
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard on every finish, including the early finish in onCreate.
        AppConfig.ImageLoader.hideKeyboard(this);
        super.finish();
    }


    @Nullable
    private ImageParams buildImageParams2(Uri sourceUri) {
        // Only the DATA column of the first row is read, to get a file path that BitmapFactory can
        // open.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(sourceUri, proj, null, null, null);
        if (cursor == null) {
            Logger.e(TAG, "buildImageParams() cursor is null, return");
            return null;
        }
        ImageParams photoParams = null;
        try {
            if (cursor.moveToFirst()) {
                photoParams = new ImageParams();
                int columnIndex = cursor.getColumnIndex(proj[0]);
                String picPath = cursor.getString(columnIndex);
                photoParams.setLocalPath(picPath);

                // 获取图片宽高并设置
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, so no pixels are loaded; a 4000x3000 photo gives
                // width 4000 and height 3000. If decoding fails, BitmapFactory reports -1 for
                // both.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picPath, options);
                photoParams.setHeight(options.outHeight);
                photoParams.setWidth(options.outWidth);
            } else {
                Logger.e(TAG, "buildImageParams() cursor moveToFirst fail, return");
            }
        } finally {
            // The cursor is closed even if reading the column throws.
            cursor.close();
        }
        // Null when the query returned no cursor or no rows.
        return photoParams;
    }

    private void sendImageMessage2(final ImageParams params) {
        Logger.d(TAG, "sendImageMessage:" + params.getLocalPath());
        if (messageDataSource == null) {
            return;
        }
        presenter.setLoadingMore(false);

        /**
         * 先用本地路径创建附件并加入会话，图片可以在上传完成前立即显示；
         * 上传完成后再设置内容并发送消息
         */
        final Message message = createMessage(2);
        // Type code 2 is used, and content stays unset until the upload succeeds. The attachment
        // carries the local path and this message's uuid.
        Attachment attachment = new Attachment();
        attachment.setLocalPath(params.getLocalPath());
        attachment.setMsgUuid(message.getUuid());
        Map<String, String> ext = new HashMap<>();
        // Dimensions are stored as strings in the attachment ext, for example "4000" and "3000".
        ext.put("width", String.valueOf(params.getWidth()));
        ext.put("height", String.valueOf(params.getHeight()));
        attachment.setExt(ext);
        message.setAttachments(Collections.singletonList(attachment));
        // Added before uploading, so the image appears in the list straight away.
        messageDataSource.addMessage(message);

        // On success, on the main thread, this builds image content from the upload's URI and
        // sends the same message object that was already added. On failure it sets status code 3
        // and pushes that change through MessageListController.updateMessage.
        Disposable disposable = ImageUploader.getInstance().upload(params.getLocalPath())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TTImageInfo>() {
                                   @Override
                                   public void accept(TTImageInfo imageInfo) throws Exception {
                                       IMImageContent imContent = new IMImageContent();
                                       IMImageContent.Image image = new IMImageContent.Image();
                                       image.url = UploadUrlHelper.buildUrl(imageInfo.mImageUri);
                                       image.width = params.getWidth();
                                       image.height = params.getHeight();
                                       imContent.images = new ArrayList<>();
                                       imContent.images.add(image);

                                       message.setContent(MessageContentEncoder.getInstance().encode(imContent));

                                       if (messageDataSource != null) {
                                           Logger.d(TAG, "sendImageMessage() send image message");
                                           messageDataSource.sendMessage(message);
                                       }
                                   }
                               },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.w(TAG, "sendImageMessage() throwable:" + throwable.getMessage()
                                        + " " + Thread.currentThread().getName());
                                message.setMsgStatus(3);
                                MessageListController.updateMessage(message);
                            }
                        });

        disposables.add(disposable);
    }

    // endregion


    private Runnable markReadTask = new Runnable() {
        @Override
        public void run() {
            markRead2();
        }
    };

    /**
     * Removing the pending task first debounces the call: three updates 100 ms apart give a single
     * markRead 500 ms after the last one.
     */
    private void scheduleMarkRead() {
        uiHandler.removeCallbacks(markReadTask);
        uiHandler.postDelayed(markReadTask, 500);
    }

    /**
     * The markRead result is only logged. The subscription is kept so that onDestroy can dispose
     * it.
     */
    private void markRead2() {
        if (messageDataSource == null) {
            return;
        }
        Disposable disposable = messageDataSource.markRead().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Logger.d(TAG, "markRead() accept");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.w(TAG, "markRead() throwable:" + throwable.getMessage());
            }
        });
        disposables.add(disposable);
    }

    /**
     * 构造带有编码内容的消息
     */
    private Message buildMessage(IMBaseContent content, final int msgType) {
        // Combines createMessage with the encoded content, so it has the same non-null data source
        // precondition.
        Message message = createMessage(msgType);
        message.setContent(MessageContentEncoder.getInstance().encode(content));
        return message;
    }

    /**
     * Requires messageDataSource to be non-null, since its conversation is read here.
     */
    private Message createMessage(int msgType) {
        return new Message.a_2()
                .a(messageDataSource.getConversation())
                .a(msgType)
                .a();
    }

}
