/*
 * Declares int codes for subscription state, 1 meaning auto-renewal is active.
 */
package com.renrazo.dravovik.model.nano;

public interface UserSubscribeStatus {
    public static final int UnknownUserSubscribeStatus = 0;
    // 自动扣费中
    public static final int InSubscribe = 1;
}
