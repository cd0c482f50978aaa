package com.renrazo.dravovik.entities;

/**
 * The WeChat account bound to a user: its screen name and avatar.
 */
public class WechatConnectInfoEntity {
    public String screenName;
    public String imageUrl;

    public WechatConnectInfoEntity() {
    }

    public String getScreenName() {
        return screenName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
