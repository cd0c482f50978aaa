/*
 * Owns the chat room's widgets once PresenterBase.initialize has inflated the layout and
 * onCreateView has looked them up; initViews must follow to wire clicks, focus and typing to a
 * ChatInputListener, whose calls are all null-checked, so the listener may be set before or after.
 * Message lists come in through showMessages, which also hides the login-timeout notice and tells
 * the display listener. release drops both listeners and detaches the adapter when the page ends.
 */
package com.bytedance.learning.customerservicesdk.containers.im.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.R;
import com.bytedance.learning.customerservicesdk.containers.base.PresenterBase;
import com.bytedance.learning.customerservicesdk.containers.im.adapters.IMMessageListAdapter;
import com.bytedance.learning.customerservicesdk.containers.im.listeners.ChatInputListener;

import java.util.List;

/**
 * The chat room's views: the message list (newest message at the bottom), the loading-more bar,
 * the login-timeout notice and the input bar (text, send, image).
 */
public class ChatRoomView extends PresenterBase {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar loadingMore;
    private TextView loginTimeout;
    private EditText input;
    private TextView send;
    private ImageView image;
    private View back;
    private IMMessageListAdapter adapter;
    private ChatInputListener chatInputListener;
    private MessageViewListener.MessagesDisplayListener displayListener;

    @Override
    protected int getLayoutId() {
        return R.layout.cs_activity_chat_room;
    }

    @Override
    protected void onCreateView(View root) {
        toolbar = findViewById(R.id.cs_toolbar);
        back = findViewById(R.id.cs_back);
        recyclerView = findViewById(R.id.cs_message_list);
        loadingMore = findViewById(R.id.cs_loading_more);
        loginTimeout = findViewById(R.id.cs_login_timeout);
        input = findViewById(R.id.cs_input);
        send = findViewById(R.id.cs_send);
        image = findViewById(R.id.cs_image);
        adapter = new IMMessageListAdapter();
        // reverseLayout is true, so adapter position 0 is drawn at the bottom and the list grows
        // upward; the messages handed in are therefore expected newest first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Needs onCreateView to have run, since every field it touches is null before that; it ends
     * with refreshInputState so the buttons match any text already in the input.
     */
    public void initViews() {
        send.setOnClickListener(v -> {
            if (chatInputListener != null) chatInputListener.onSendClicked(v);
        });
        image.setOnClickListener(v -> {
            if (chatInputListener != null) chatInputListener.onImageClicked(v);
        });
        back.setOnClickListener(v -> {
            if (chatInputListener != null) chatInputListener.onBackClicked(v);
        });
        // A tap on the input itself is reported as a panel click, apart from the focus changes
        // handled just below.
        input.setOnClickListener(v -> {
            if (chatInputListener != null) chatInputListener.onPanelClicked(v);
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (chatInputListener != null) chatInputListener.onInputFocusChanged(v, hasFocus);
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, so typing the first character swaps in the send button and
            // deleting the last one swaps back to the image button.
            @Override
            public void afterTextChanged(Editable s) {
                refreshInputState();
            }
        });
        refreshInputState();
    }

    public void setChatInputListener(ChatInputListener listener) {
        chatInputListener = listener;
    }

    public void setMessagesDisplayListener(MessageViewListener.MessagesDisplayListener listener) {
        displayListener = listener;
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /** With text in the input, the send button shows; without, the image button. */
    public void refreshInputState() {
        boolean hasText = !TextUtils.isEmpty(input.getText());
        send.setVisibility(hasText ? View.VISIBLE : View.GONE);
        image.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    public void showMessages(List<Message> messages) {
        loginTimeout.setVisibility(View.GONE);
        adapter.setMessages(messages);
        // Position 0 is the bottom row under the reversed layout, so each new set of messages
        // jumps to the newest one.
        recyclerView.scrollToPosition(0);
        if (displayListener != null) {
            displayListener.onMessagesDisplayUpdated(messages);
        }
    }

    public void showLoginTimeout() {
        loginTimeout.setVisibility(View.VISIBLE);
    }

    public void setLoadingMore(boolean loading) {
        loadingMore.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public String getInputText() {
        // Gives null rather than an empty string when the input has no Editable.
        return input.getText() == null ? null : input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    /**
     * After this no input or display callbacks fire, and the list loses its scroll listeners and
     * adapter; call it once the page is going away.
     */
    public void release() {
        chatInputListener = null;
        displayListener = null;
        recyclerView.clearOnScrollListeners();
        recyclerView.setAdapter(null);
    }
}
