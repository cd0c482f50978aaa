package com.bytedance.learning.customerservicesdk.containers.im.listeners;

import android.view.View;

/** The chat room's input bar: send, pick an image, the input panel, back, and the input's focus. */
public interface ChatInputListener {
    void onSendClicked(View view);

    void onImageClicked(View view);

    void onPanelClicked(View view);

    void onBackClicked(View view);

    void onInputFocusChanged(View view, boolean hasFocus);
}
