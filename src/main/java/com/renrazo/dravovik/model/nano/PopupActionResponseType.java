/*
 * Declares int codes for the result a popup action returns: a refreshed VIP status or a login
 * requirement. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface PopupActionResponseType {
    public static final int PopupActionResponseTypeUnknown = 0;
    // 会员状态刷新成功
    public static final int PopupActionResponseTypeVipStatusChange = 1;
    // 需要登陆
    public static final int PopupActionResponseTypeNeedLogin = 2;
}
