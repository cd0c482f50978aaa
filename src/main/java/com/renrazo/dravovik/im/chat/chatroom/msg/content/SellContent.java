/*
 * Guide payload extended with price and origin_price as ints; its hint is still the title from
 * GuideContent.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SellContent extends GuideContent {
    /**
     * Hides GuideContent's field of the same name, so the getMsgHint below looks up its patch on
     * this class's field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("origin_price")
    int originPrice;
    int price;

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOriginPrice() {
        return this.originPrice;
    }

    public int getPrice() {
        return this.price;
    }

    @Override
    public String getMsgHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42484);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Gives the same result as the inherited getMsgHint, but through this class's own patch
        // hook.
        return getTitle();
    }
}
