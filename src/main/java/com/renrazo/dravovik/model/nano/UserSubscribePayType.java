/*
 * Declares int codes for the payment method of a subscription, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface UserSubscribePayType {
    public static final int UnknownUserSubscribePayType = 0;
    // 支付方式-apple_pay
    public static final int UserSubscribePayTypeApplePay = 1;
}
