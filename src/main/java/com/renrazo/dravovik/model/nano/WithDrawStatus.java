/*
 * Declares int codes for a withdrawal's state. 0 is a real state, not started, so an unset int
 * reads as a withdrawal that has not begun.
 */
package com.renrazo.dravovik.model.nano;

public interface WithDrawStatus {
    // 未开始
    public static final int WithDrawStatusUnStart = 0;
    // 填写信息中
    public static final int WithDrawStatusProcessing = 1;
    // 提现成功
    public static final int WithdrawStatusSuccess = 2;
    // 提现失败
    public static final int WithdrawStatusFail = 3;
    // 不存在
    public static final int WithdrawStatusNotExist = 4;
    // 重新提现
    public static final int WithdrawStatusRenewed = 5;
}
