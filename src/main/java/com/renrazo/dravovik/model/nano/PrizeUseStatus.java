/*
 * Declares int codes for whether a prize is waiting to be used or already used.
 */
package com.renrazo.dravovik.model.nano;

public interface PrizeUseStatus {
    public static final int UnknownUseStatus = 0;
    // 待使用
    public static final int ToUse = 1;
    // 已使用
    public static final int Used = 2;
}
