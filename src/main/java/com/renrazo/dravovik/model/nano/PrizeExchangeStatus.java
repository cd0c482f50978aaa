/*
 * Declares int codes for the state of a prize exchange, from waiting to exchange through delivery,
 * plus states for expiry, mission progress, review, refund, failure and withdrawal. Codes 1 to 5
 * carry no comments.
 */
package com.renrazo.dravovik.model.nano;

public interface PrizeExchangeStatus {
    /**
     * Nothing here ties numeric order to the order of states, so test statuses by equality and not
     * by range.
     */
    public static final int UnknownExchangeStatus = 0;
    public static final int ToExchange = 1;
    public static final int Exchanging = 2;
    public static final int Rejected = 3;
    public static final int ToDeliver = 4;
    public static final int Delivered = 5;
    // 过期
    public static final int Expired = 6;
    // 未获得
    public static final int NotAcquire = 7;
    // 进行中
    public static final int InMission = 8;
    // 未开始
    public static final int ToPartake = 9;
    // 审核通过
    public static final int VerifySuccess = 10;
    // 退款中
    public static final int Refunding = 11;
    // 充值失败
    public static final int RechargeFailed = 12;
    // 兑换失败
    public static final int ExchangeFailed = 13;
    // 待提现
    public static final int ToWithDraw = 14;
}
