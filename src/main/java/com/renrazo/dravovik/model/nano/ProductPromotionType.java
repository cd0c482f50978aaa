/*
 * Declares int codes for product promotions. 0 means no promotion, so an unset int reads as none.
 */
package com.renrazo.dravovik.model.nano;

public interface ProductPromotionType {
    public static final int NoPromotion = 0;
    // 限时优惠
    public static final int LimitedTimePromotion = 1;
}
