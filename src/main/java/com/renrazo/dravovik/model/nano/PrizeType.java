/*
 * Declares int codes for prize kinds: physical items, trial cards, share cards, redeem codes and
 * coupons. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface PrizeType {
    // unknown type
    public static final int UnknownPrizeType = 0;
    // material类型
    public static final int Material = 1;
    // 试听卡
    public static final int TrialCard = 2;
    // 分享卡
    public static final int ShareCard = 3;
    // 兑换码
    public static final int RedeemCode = 4;
    // 代金券
    public static final int CouponType = 5;
}
