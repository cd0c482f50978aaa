/*
 * Declares int codes for team award kinds: VIP or virtual prize, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamLearnAwardType {
    public static final int TeamLearnAwardTypeUnknown = 0;
    public static final int TeamLearnAwardTypeVIP = 1;
    public static final int TeamLearnAwardTypeVirtual = 2; // 虚拟奖品
}
