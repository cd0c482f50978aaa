/*
 * Declares int codes for where a share goes, a moment feed or a chat, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ShareTargetType {
    public static final int UnknownTargetType = 0;
    // 微信朋友圈
    public static final int WechatMoment = 1;
    // 微信单聊、群聊
    public static final int WechatContact = 2;
}
