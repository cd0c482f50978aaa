/*
 * System message payload with text content, an int font and a push_text field mapped by Gson; its
 * message hint is the content text.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NewSystemContent extends BaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    String content;
    int font;
    @SerializedName("push_text")
    String pushText;

    public String getContent() {
        return this.content;
    }

    public int getFont() {
        return this.font;
    }

    public String getPushText() {
        return this.pushText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public void setPushText(String pushText) {
        this.pushText = pushText;
    }

    @Override
    public String getMsgHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42483);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The inherited msgHint is never read here, so setMsgHint has no effect on this result,
        // and missing content gives null.
        return getContent();
    }
}
