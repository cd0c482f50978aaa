/*
 * Declares int codes for whether a prize is online or offline, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface PrizeStatus {
    public static final int UnknownPrizeStatus = 0;
    // 上线
    public static final int PrizeOnLine = 1;
    // 下线
    public static final int PrizeOffLine = 2;
}
