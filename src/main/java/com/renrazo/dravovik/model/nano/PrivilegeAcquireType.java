/*
 * Declares int codes for how a privilege is obtained. 0, declared last, means it needs no
 * acquiring.
 */
package com.renrazo.dravovik.model.nano;

public interface PrivilegeAcquireType {
    // 通过充值
    public static final int ByVipPurchase = 1;
    // 通过完成晋级任务
    public static final int ByBeginnerMission = 2;
    // 无需获取
    public static final int NoAcquireNeed = 0;
}
