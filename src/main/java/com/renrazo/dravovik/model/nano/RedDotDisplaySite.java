/*
 * Declares int codes naming each place a red dot can appear, mostly entries on the "my" page and
 * in the VIP section.
 */
package com.renrazo.dravovik.model.nano;

public interface RedDotDisplaySite {
    /**
     * Each site has its own distinct code. A new site needs a value not already used here, or two
     * sites become indistinguishable.
     */
    public static final int RDUnknown = 0;
    // 我的--消息
    public static final int RDMyMsg = 1;
    // 我的--我的优惠券、优惠券
    public static final int RDMyCoupon = 2;
    // 会员体系--会员群
    public static final int RDVipGroup = 3;
    // 会员体系--水平测试
    public static final int RDLevelTest = 4;
    // 我的页面--绑定手机红点
    public static final int RDBindMobile = 5;
    // 我的页面--绑定微信红点
    public static final int RDBindWechat = 6;
    // 我的页面--OL实验室
    public static final int RDOLLab = 7;
    // 我的页面--挑战中心
    public static final int RDChallengeCenter = 8;
    // 我的页面--我的关注
    public static final int RDMyReport = 9;
}
