/*
 * Declares int codes for what a subscription covers, 1 being VIP membership.
 */
package com.renrazo.dravovik.model.nano;

public interface UserSubscribeType {
    public static final int UnknownUserSubscribeType = 0;
    // 自动扣费类型--会员
    public static final int UserSubscribeTypeVip = 1;
}
