/*
 * Guide message payload holding a title, description, image, schema, button text and push text.
 * Gson maps button_text and push_text; the other fields bind under their own names. Its message
 * hint is the title.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuideContent extends BaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("button_text")
    String buttonText;
    String desc;
    String image;
    @SerializedName("push_text")
    String pushText;
    String schema;
    String title;

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getImage() {
        return this.image;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getPushText() {
        return this.pushText;
    }

    public void setPushText(String pushText) {
        this.pushText = pushText;
    }

    @Override
    public String getMsgHint() {
        // When PatchProxy reports the call as supported, its result replaces the title below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42482);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns title even when it is null, so an unset title gives a null hint rather than the
        // empty default from BaseContent.
        return getTitle();
    }

    public String getSchema() {
        return this.schema;
    }
}
